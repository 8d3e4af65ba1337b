/*
 * ActionLambda is a one-argument function that takes the current AppData or AppSettings and
 * returns a copy with the stored receiver applied. The kind number picks which field changes. The
 * AppData kinds (13, 15, 16, 18, 20, 22 to 26) add the receiver to one list, re-sort it with
 * EntryComparator, or replace the safety plan. The AppSettings kinds (12, 14, 17, 19, 21)
 * overwrite single settings fields.
 */
package app.actions

import app.sorting.EntryComparator
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote

/**
 * The receiver is fixed when the object is built, and the state arrives on each invoke, so one
 * instance can be applied to whatever state is current at that moment.
 */
class ActionLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) :
    Function1<Any?, Any?> {
    /**
     * A kind outside 12 to 26 throws IllegalArgumentException. A receiver or value of the wrong
     * type for its kind fails the cast with ClassCastException before anything is copied.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        26 -> {
            val plan = receiver as SafetyPlan
            val initial = value as AppData
            // updatedAt is overwritten with the current wall-clock time, so the stored plan
            // carries the time it was saved, not any timestamp set on the receiver.
            initial.copy(
                safetyPlan = plan.copy(updatedAt = System.currentTimeMillis())
            )
        }

        25 -> {
            val record = receiver as ThoughtRecord
            val initial = value as AppData
            // The record is appended and the whole list re-sorted. Nothing removes duplicates, so
            // adding an equal record twice stores it twice.
            initial.copy(
                thoughtRecords = initial.thoughtRecords.plus(record).sortedWith(EntryComparator(6))
            )
        }

        24 -> {
            val task = receiver as ActivityTask
            val initial = value as AppData
            initial.copy(
                activities = initial.activities.plus(task).sortedWith(EntryComparator(0))
            )
        }

        23 -> {
            val session = receiver as ChatSession
            val initial = value as AppData
            // The cap is applied after sorting. With 50 stored sessions plus one new one, 51 are
            // sorted and the last in comparator order is dropped, which can be the new session
            // itself.
            initial.copy(
                chatSessions = initial.chatSessions.plus(session).sortedWith(EntryComparator(9))
                    .take(50)
            )
        }

        22 -> {
            val note = receiver as VoiceNote
            val initial = value as AppData
            initial.copy(
                voiceNotes = initial.voiceNotes.plus(note).sortedWith(EntryComparator(7))
            )
        }

        21 -> {
            val palette = receiver as ThemePalette
            val initial = value as AppSettings
            // Settings kinds change only the named field and leave every other setting as it was.
            initial.copy(themePalette = palette)
        }

        20 -> {
            val entry = receiver as OcdCycleEntry
            val initial = value as AppData
            initial.copy(
                ocdCycles = initial.ocdCycles.plus(entry).sortedWith(EntryComparator(4))
            )
        }

        19 -> {
            val theme = receiver as ThemeMode
            val initial = value as AppSettings
            initial.copy(themeMode = theme)
        }

        18 -> {
            val entry = receiver as MoodEntry
            val initial = value as AppData
            initial.copy(
                moods = initial.moods.plus(entry).sortedWith(EntryComparator(3))
            )
        }

        17 -> {
            val scale = receiver as FontScale
            val initial = value as AppSettings
            initial.copy(fontScale = scale)
        }

        16 -> {
            val step = receiver as ExposureStep
            val initial = value as AppData
            initial.copy(
                exposureSteps = initial.exposureSteps.plus(step).sortedWith(EntryComparator(2))
            )
        }

        15 -> {
            val result = receiver as ScreeningResult
            val initial = value as AppData
            initial.copy(
                screenings = initial.screenings.plus(result).sortedWith(EntryComparator(5))
            )
        }

        14 -> {
            val credential = receiver as PinCodec.Hashed
            val initial = value as AppSettings
            // Storing a hashed PIN also turns lockEnabled on, so salt, hash and the flag always
            // change together.
            initial.copy(lockEnabled = true, pinSalt = credential.salt, pinHash = credential.hash)
        }

        13 -> {
            val session = receiver as ExposureSession
            val initial = value as AppData
            initial.copy(
                exposureSessions = initial.exposureSessions.plus(session).sortedWith(EntryComparator(1))
            )
        }

        12 -> {
            val dialect = receiver as Dialect
            val initial = value as AppSettings
            initial.copy(dialect = dialect)
        }

        else -> throw IllegalArgumentException("kind $kind")
    }

    /**
     * The extra argument is accepted but not stored, so this builds the same object as the primary
     * constructor.
     */
    constructor(kind: Int, receiver: Any?, extra: Any?) : this(kind = kind, receiver = receiver)
}
