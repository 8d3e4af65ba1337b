/*
 * Builds save buttons as lazy-list item content for two forms. Each takes the form's live Compose
 * state holders and reads them only when tapped, so the record reflects the values at that moment
 * rather than when the lambda was built. sessionSaveItem packs one exposure session, and
 * planSaveItem packs a safety plan.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.components.ctaButton
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.SafetyPlan

internal fun sessionSaveItem(
    onSave: (ExposureSession) -> Unit,
    step: ExposureStep,
    anxietyBefore: MutableIntState,
    anxietyPeak: MutableIntState,
    anxietyAfter: MutableIntState,
    durationSeconds: MutableIntState,
    ritualResisted: MutableState<Boolean>,
    notes: MutableState<String>,
): @Composable LazyItemScope.() -> Unit = {
    ctaButton("\u062d\u0641\u0638 \u0627\u0644\u062c\u0644\u0633\u0629", {
        // Field names change on the way in: anxietyBefore, anxietyPeak and anxietyAfter become
        // sudsStart, sudsPeak and sudsEnd. Only the note is trimmed, so surrounding spaces are
        // dropped while the numbers pass through as entered.
        onSave(
            ExposureSession(
                stepId = step.id,
                stepTitle = step.title,
                sudsStart = anxietyBefore.intValue,
                sudsPeak = anxietyPeak.intValue,
                sudsEnd = anxietyAfter.intValue,
                durationSeconds = durationSeconds.intValue,
                ritualResisted = ritualResisted.value,
                note = notes.value.trim(),
            )
        )
    })
}

internal fun planSaveItem(
    onSave: (SafetyPlan) -> Unit,
    warningSigns: SnapshotStateList<String>,
    copingStrategies: SnapshotStateList<String>,
    distractions: SnapshotStateList<String>,
    supportPeople: SnapshotStateList<SafetyContact>,
    professionals: SnapshotStateList<SafetyContact>,
    safeEnvironment: SnapshotStateList<String>,
    reasonsToLive: SnapshotStateList<String>,
): @Composable LazyItemScope.() -> Unit = {
    ctaButton("\u062d\u0641\u0638 \u0627\u0644\u062e\u0637\u0629", {
        // toList copies each snapshot list into a new plain list, so later edits in the form do
        // not change the plan handed to onSave. supportPeople becomes trustedContacts and
        // safeEnvironment becomes makeSafe.
        onSave(
            SafetyPlan(
                warningSigns = warningSigns.toList(),
                copingStrategies = copingStrategies.toList(),
                distractions = distractions.toList(),
                trustedContacts = supportPeople.toList(),
                professionals = professionals.toList(),
                makeSafe = safeEnvironment.toList(),
                reasonsToLive = reasonsToLive.toList(),
            )
        )
    })
}
