/*
 * Turns a string value and a kind code into a state-update function. Most kinds remove entries
 * from one AppData list whose id matches value, kind 3 adds a new worry, and kind 5 writes value
 * into an AppSettings copy. Each branch returns a new copy rather than changing its input, and an
 * unknown kind throws IllegalArgumentException.
 */
package app.settings

import app.sorting.EntryComparator
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.WorryEntry

class DataUpdateAction(val value: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val current = input as AppData
            // Sessions whose stepId matches are dropped along with the step, so no remaining
            // session refers to a removed step.
            current.copy(
                exposureSteps = current.exposureSteps.filter { it.id != value },
                exposureSessions = current.exposureSessions.filter { it.stepId != value },
            )
        }
        1 -> {
            val current = input as AppData
            current.copy(thoughtRecords = current.thoughtRecords.filter { it.id != value })
        }
        2 -> {
            val current = input as AppData
            current.copy(dhikr = current.dhikr.filter { it.dhikrId != value })
        }
        3 -> {
            val current = input as AppData
            // The new entry holds the trimmed text, and the whole list is re-sorted with
            // EntryComparator(8), so it lands at its sorted place rather than at the end.
            current.copy(worries = (current.worries + WorryEntry(worry = value.trim())).sortedWith(EntryComparator(8)))
        }
        4 -> {
            val current = input as AppData
            current.copy(activities = current.activities.filter { it.id != value })
        }
        5 -> {
            val settings = input as AppSettings
            // Only the nineteenth position takes value; the other 21 components are passed back
            // unchanged.
            settings.copy(
                settings.component1(), settings.component2(), settings.component3(), settings.component4(),
                settings.component5(), settings.component6(), settings.component7(), settings.component8(),
                settings.component9(), settings.component10(), settings.component11(), settings.component12(),
                settings.component13(), settings.component14(), settings.component15(), settings.component16(),
                settings.component17(), settings.component18(), value, settings.component20(),
                settings.component21(), settings.component22(),
            )
        }
        6 -> {
            val current = input as AppData
            current.copy(worries = current.worries.filter { it.id != value })
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
