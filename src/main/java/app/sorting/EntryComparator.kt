package app.sorting

import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote
import net.draletec.rifq.data.WorryEntry

/**
 * The order of each stored list, by kind: 0 activities, 1 exposure sessions, 2 exposure steps,
 * 3 moods, 4 OCD cycles, 5 screenings, 6 thought records, 7 voice notes, 8 worries, 9 chat sessions.
 * Exposure steps form a ladder, from the lowest expected SUDS up; every other list is newest first.
 */
class EntryComparator<T>(private val kind: Int) : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        if (kind == 2) {
            // The ladder runs from the lowest expected SUDS up, and equal SUDS fall back to the
            // oldest first.
            compareValuesBy(a as ExposureStep, b as ExposureStep, { it.expectedSuds }, { it.createdAt })
        } else {
            // b is compared with a, so the newest comes first.
            createdAt(b).compareTo(createdAt(a))
        }

    /**
     * The kind is not checked against the type; any other type throws.
     */
    private fun createdAt(entry: T): Long = when (entry) {
        is ActivityTask -> entry.createdAt
        is ExposureSession -> entry.createdAt
        is MoodEntry -> entry.createdAt
        is OcdCycleEntry -> entry.createdAt
        is ScreeningResult -> entry.createdAt
        is ThoughtRecord -> entry.createdAt
        is VoiceNote -> entry.createdAt
        is WorryEntry -> entry.createdAt
        is ChatSession -> entry.createdAt
        else -> throw IllegalArgumentException("not an entry: $entry")
    }
}
