package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.RifqCard
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep

@Composable
fun ExposureStepItem(
     index:Int,
     steps: List<ExposureStep>,
     sessions: List<ExposureSession>,
     onStepClick: (ExposureStep) -> Unit,
     stepToDelete: MutableState<ExposureStep?>,
) {
    // Throws if index is outside steps; the caller must pass an index from steps' own range.
    val step = steps[index]
    // Sessions are stored newest first, so the first matching session holds the latest peak.
    val stepSessions = sessions.filter { it.stepId == step.id }
    ExposureStepRow(
        step = step,
        sessionCount = stepSessions.size,
        lastPeak = stepSessions.firstOrNull()?.sudsPeak,
        onSessionClick = { onStepClick(step) },
        onDeleteClick = { stepToDelete.value = step },
    )
}

/** A ladder step's card: [ExposureSessionCard]'s rows in a [RifqCard]. */
@Composable
fun ExposureStepRow(step: ExposureStep, sessionCount: Int, lastPeak: Int?, onSessionClick: () -> Unit, onDeleteClick: () -> Unit) =
    RifqCard { ExposureSessionCard(step, sessionCount, lastPeak, onSessionClick, onDeleteClick) }
