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
    val distortions: SnapshotStateList<String>,
    val situation: MutableState<String>,
    val thought: MutableState<String>,
    val emotion: MutableState<String>,
    val intensityBefore: MutableIntState,
    val evidenceFor: MutableState<String>,
    val evidenceAgainst: MutableState<String>,
    val balancedThought: MutableState<String>,
    val intensityAfter: MutableIntState,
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
                            situation = situation.value.trim(),
                            automaticThought = thought.value.trim(),
                            emotion = emotion.value,
                            intensityBefore = intensityBefore.intValue,
                            distortions = distortions.toList(),
                            evidenceFor = evidenceFor.value.trim(),
                            evidenceAgainst = evidenceAgainst.value.trim(),
                            balancedThought = balancedThought.value.trim(),
                            intensityAfter = intensityAfter.intValue,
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
