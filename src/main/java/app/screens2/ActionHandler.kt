package app.screens2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.draletec.rifq.audio.VoicePlayer
import net.draletec.rifq.data.VoiceNote

public class ActionHandler private constructor(
    val mode: Int,
    val input: MutableState<String?>,
    val flag: MutableState<Boolean?>,
    val target: Any?,
    val context: Any?,
    val state: Any?
) : () -> Unit {

    constructor(
        input: MutableState<String?>,
        flag: MutableState<Boolean?>,
        state: MutableIntState,
        target: SnapshotStateList<String>,
        context: GroundingStep
    ) : this(0, input, flag, target, context, state)

    constructor(
        target: VoiceNote,
        context: VoicePlayer,
        state: (String) -> Unit,
        input: MutableState<String?>,
        flag: MutableState<Boolean?>
    ) : this(1, input, flag, target, context, state)

    override fun invoke() {

        when (mode) {

            // Records the typed answer for the current step, then moves to the next step or finishes.
            0 -> {

                // Mode 0 is set only by the first constructor, so these casts match the types that
                // constructor takes.
                val answers = target as SnapshotStateList<String>
                val step = context as GroundingStep
                val currentStep = state as MutableIntState

                // A blank answer is not recorded, but the input is still cleared and the step
                // still moves on.
                if (!(input.value as String).isBlank()) {

                    // Each answer is stored as count, a space, the sense, a colon and the trimmed
                    // text, so a count of 5 gives "5 sight: tree".
                    answers.add(
                        "${step.count}" +
                                " " +
                                "${step.sense}" +
                                ": " +
                                (input.value as String).trim()
                    )

                }

                input.value = ""

                // The step index only moves forward while it is below the last index of senses; at
                // the last index the flag is set to true.
                if (currentStep.intValue < senses.lastIndex) {

                    currentStep.intValue = currentStep.intValue + 1

                } else {

                    flag.value = true

                }

            }

            // Stops the player if this note is the one playing, else hands the note's id on.
            else -> {

                val voiceNote = target as VoiceNote
                val player = context as VoicePlayer
                val onPlay = state as (String) -> Unit

                // The player is stopped only when this note is the one in input, and input is then
                // cleared, so the same note is never seen as playing twice.
                if (input.value == voiceNote.id) {

                    player.stop()

                    input.value = null

                }

                // onPlay is called only for a note that was not already playing, so a second press
                // stops it.
                else onPlay(voiceNote.id)

                flag.value = null

            }

        }

    }

}
