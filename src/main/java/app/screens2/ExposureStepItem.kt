package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.RifqCard
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep

@Composable
fun ExposureStepItem(
     i:Int,
     ll: List<ExposureStep>,
     sessions: List<ExposureSession>,
     onStepClick: (ExposureStep) -> Unit,
     sessionStep: MutableState<ExposureStep?>,
) {
    // Throws if i is outside ll; the caller must pass an index from ll's own range.
    val step = ll[i]
    // Sessions are stored newest first, so the first matching session holds the latest peak.
    val stepSessions = sessions.filter { it.stepId == step.id }
    ExposureStepRow(
        step = step,
        sessionCount = stepSessions.size,
        lastPeak = stepSessions.firstOrNull()?.sudsPeak,
        onSessionClick = { onStepClick(step) },
        onMoreClick = { sessionStep.value = step },
    )
}

/** A ladder step's card: [ExposureSessionCard]'s rows in a [RifqCard]. */
@Composable
fun ExposureStepRow(step: ExposureStep, sessionCount: Int, lastPeak: Int?, onSessionClick: () -> Unit, onMoreClick: () -> Unit) =
    RifqCard { ExposureSessionCard(step, sessionCount, lastPeak, onSessionClick, onMoreClick) }
