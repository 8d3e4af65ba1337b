package app.screens2

/**
 * A pattern's phases run in order, each for its seconds.
 */
data class BreathingPattern(val id: String, val name: String, val description: String, val phases: List<PhaseInfo>)

/** One phase of a pattern: its label, its length in seconds, and whether the circle grows (true), shrinks (false) or holds (null). */
data class PhaseInfo(val label: String, val seconds: Int, val expand: Boolean?)
