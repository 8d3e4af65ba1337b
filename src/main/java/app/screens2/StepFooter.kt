package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.components.filledActionButton
import net.draletec.rifq.data.ThoughtRecord

// Footer item of the step flow: advances through the first steps, then saves the log.
class StepFooter(
    val enabled: Boolean,
    val onNext: (ThoughtRecord) -> Unit,
    val stepIndex: MutableIntState,
    val notes: SnapshotStateList<String>,
    val hoursState: MutableState<String>,
    val moodState: MutableState<String>,
    val sessionState: MutableState<String>,
    val pageState: MutableIntState,
    val answerState: MutableState<String>,
    val timerState: MutableState<String>,
    val flagState: MutableState<String>,
    val pageIndexState: MutableIntState,
) {
    /**
     * The item is picked by the current step: the "next" button while stepIndex is below 4, and
     * the save button from step 4 on.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val index = stepIndex.intValue
        if (index < 4) {
            // There are no keys, so the step action is built once per composition slot and keeps
            // the same stepIndex state even after the footer is rebuilt.
            val action = remember {
                { stepIndex.intValue += 1 }
            }
            filledActionButton(
                label = "\u0627\u0644\u062A\u0627\u0644\u064A",
                onAction = action,
                enabled = enabled,
            )
        } else {
            // The action is keyed on onNext alone. The state holders are assumed stable, so a new
            // callback rebuilds the save action but swapped state objects would not. The record is
            // read from the states when the button is pressed.
            val saveAction = onNext
            val action = remember(saveAction) {
                {
                    saveAction(
                        ThoughtRecord(
                            situation = hoursState.value.trim(),
                            automaticThought = moodState.value.trim(),
                            emotion = sessionState.value,
                            intensityBefore = pageState.intValue,
                            distortions = notes.toList(),
                            evidenceFor = answerState.value.trim(),
                            evidenceAgainst = timerState.value.trim(),
                            balancedThought = flagState.value.trim(),
                            intensityAfter = pageIndexState.intValue,
                        ),
                    )
                }
            }
            filledActionButton(
                label = "\u062D\u0641\u0638 \u0627\u0644\u0633\u062C\u0644",
                onAction = action,
                enabled = enabled,
            )
        }
    }
}
