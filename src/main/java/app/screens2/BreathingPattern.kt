package app.screens2

/**
 * Phases are typed List<Any?>, so callers must check each element's type themselves.
 */
data class BreathingPattern(val id: String, val name: String, val description: String, val phases: List<Any?>)
