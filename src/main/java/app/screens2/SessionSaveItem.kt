package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.components.ctaButton
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.SafetyPlan

/**
 * Builds the save button from the caller's state holders; values are read when the button is
 * tapped, so the session holds the latest edits, not those from when the item was built.
 */
internal fun sessionSaveItem(
    onSave: (ExposureSession) -> Unit,
    step: ExposureStep,
    anxietyBefore: MutableIntState,
    anxietyPeak: MutableIntState,
    anxietyAfter: MutableIntState,
    durationMinutes: MutableIntState,
    notes: MutableState<String>,
    reflection: MutableState<String>,
): @Composable LazyItemScope.() -> Unit = {
    ctaButton("\u062d\u0641\u0638 \u0627\u0644\u062c\u0644\u0633\u0629", {
        onSave(
            ExposureSession(
                step,
                anxietyBefore.intValue,
                anxietyPeak.intValue,
                anxietyAfter.intValue,
                durationMinutes.intValue,
                notes.value,
                reflection.value,
            )
        )
    })
}

/**
 * Each list is copied with toList when tapped, so later edits to the snapshot lists do not change
 * a plan already passed to onSave.
 */
internal fun planSaveItem(
    onSave: (SafetyPlan) -> Unit,
    warningSigns: SnapshotStateList<String>,
    copingStrategies: SnapshotStateList<String>,
    distractions: SnapshotStateList<String>,
    supportPeople: SnapshotStateList<String>,
    professionals: SnapshotStateList<String>,
    safeEnvironment: SnapshotStateList<String>,
    reasonsToLive: SnapshotStateList<String>,
): @Composable LazyItemScope.() -> Unit = {
    ctaButton("\u062d\u0641\u0638 \u0627\u0644\u062e\u0637\u0629", {
        onSave(
            SafetyPlan(
                warningSigns.toList(),
                copingStrategies.toList(),
                distractions.toList(),
                supportPeople.toList(),
                professionals.toList(),
                safeEnvironment.toList(),
                reasonsToLive.toList(),
            )
        )
    })
}
