package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
    // lastPeak comes from the last matching session in list order, so sessions must already be
    // ordered oldest to newest for it to mean the latest peak.
    val stepSessions = sessions.filter { it.stepId == step.id }
    ExposureStepRow(
        step = step,
        sessionCount = stepSessions.size,
        lastPeak = stepSessions.lastOrNull()?.sudsPeak,
        onSessionClick = { onStepClick(step) },
        onMoreClick = { sessionStep.value = step },
    )
}
