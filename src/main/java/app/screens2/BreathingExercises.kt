/*
 * Runs a guided breathing screen in which a fixed list of patterns, each a sequence of timed
 * phases, drives a per-second countdown and a circle that grows, shrinks or holds. The selected
 * pattern, a running flag, the current phase, completed rounds and seconds left are kept in
 * remembered state. A LaunchedEffect keyed on the running flag and pattern index advances that
 * state, and the layout reads it to set the circle's scale, label, countdown and round count.
 * Pattern buttons and the start/stop button only change the state, and the effect reacts by
 * restarting or ending its loop.
 */
package app.screens2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.filledActionButton
import app.ui.components.infoCard
import app.ui.components.textActionButton
import app.ui.components.titledRowWithAction
import kotlinx.coroutines.delay

/**
 * Each phase's seconds set both its countdown length and the circle's animation time, and its
 * third value picks the circle target: true grows to 1, false shrinks to 0.7, null holds at 0.92.
 * For example, one round of the third pattern lasts 4 + 7 + 8 = 19 seconds.
 */
val breathingPatterns = listOf(
    BreathingPattern(
        "calm",
        "تنفس هادئ",
        "شهيق ٤ · زفير ٦ — مناسب لأي وقت وللبداية.",
        listOf(
            PhaseInfo("خد شهيق", 4, true),
            PhaseInfo("ازفر ببطء", 6, false),
        ),
    ),
    BreathingPattern(
        "box",
        "تنفس مربع",
        "٤ · ٤ · ٤ · ٤ — يساعد على التركيز وضبط التوتر.",
        listOf(
            PhaseInfo("خد شهيق", 4, true),
            PhaseInfo("احبس", 4, null),
            PhaseInfo("ازفر", 4, false),
            PhaseInfo("احبس", 4, null),
        ),
    ),
    BreathingPattern(
        "sleep",
        "٤-٧-٨ للنوم",
        "شهيق ٤ · حبس ٧ · زفير ٨ — للاسترخاء قبل النوم.",
        listOf(
            PhaseInfo("خد شهيق", 4, true),
            PhaseInfo("احبس", 7, null),
            PhaseInfo("ازفر بالكامل", 8, false),
        ),
    ),
    BreathingPattern(
        "sigh",
        "زفير مطوّل",
        "شهيقان قصيران وزفير طويل — أسرع نمط لتهدئة موجة قلق.",
        listOf(
            PhaseInfo("شهيق قصير", 2, true),
            PhaseInfo("شهيق قصير كمان", 1, true),
            PhaseInfo("ازفر طويل", 7, false),
        ),
    ),
)

@Composable
fun breathingScreen(onBack: () -> Unit) {
    var patternIdx by remember { mutableIntStateOf(0) }
    var running by remember { mutableStateOf(false) }
    var phaseIdx by remember { mutableIntStateOf(0) }
    var roundsDone by remember { mutableIntStateOf(0) }
    var remaining by remember { mutableIntStateOf(0) }
    val pattern = breathingPatterns[patternIdx]
    // phaseIdx must stay inside the current pattern's phases, because patterns have two to four
    // phases; for example, index 3 from the four-phase pattern would throw on a two-phase one,
    // which is why every pattern click resets it to 0.
    val phase = pattern.phases[phaseIdx]

    // Counts down each phase second by second and moves through the pattern while running
    LaunchedEffect(running, patternIdx) {
        // Changing either key cancels the previous loop at its delay and starts a new one; when
        // stopped, the effect returns at once and leaves phaseIdx and remaining as they were.
        if (!running) return@LaunchedEffect
        // Every start begins a fresh first round rather than resuming where Stop left off.
        phaseIdx = 0
        roundsDone = 0
        while (true) {
            // The captured pattern always matches the current one, because patternIdx is a key of
            // this effect.
            remaining = pattern.phases[phaseIdx].seconds
            // A phase of n seconds takes n one-second delays, so the display counts n down to 1
            // before the next phase sets its own count.
            while (remaining > 0) {
                delay(1000)
                remaining--
            }
            // After the last phase the loop wraps to the first and counts a round; for the first
            // pattern that happens every 4 + 6 = 10 seconds.
            if (phaseIdx == pattern.phases.lastIndex) {
                phaseIdx = 0
                roundsDone++
            } else {
                phaseIdx++
            }
        }
    }

    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        // Breathing circle
        val scale = if (!running) 0.82f
                    else if (phase.expand == true) 1f
                    else if (phase.expand == false) 0.7f
                    else 0.92f
        // While running, the tween lasts as long as the phase, so the circle reaches its target as
        // the countdown ends; when stopped, it eases back to 0.82 in 600 ms.
        val scaleAnim by animateFloatAsState(
            targetValue = scale,
            animationSpec = tween(if (running) phase.seconds * 1000 else 600),
            label = "breath",
        )

        titledRowWithAction(
            title = "تنفّس بهدوء",
            subtitle = pattern.description,
            onBack = onBack,
        )

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // This lambda's pattern shadows the outer one; a click also sets running to false,
            // which ends the loop.
            breathingPatterns.forEachIndexed { index, pattern ->
                textActionButton(
                    label = pattern.name,
                    onAction = {
                        patternIdx = index
                        running = false
                        phaseIdx = 0
                    },
                    isActive = patternIdx == index
                )

            }
        }

        // weight(1f) gives the circle area whatever height the other rows leave.
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The scale applies to this circle and its contents, so at 0.7 the 250 dp circle draws
            // at 175 dp while its layout size stays the same.
            Box(
                Modifier
                    .size(250.dp)
                    .scale(scaleAnim)
                    .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    Modifier
                        .size(160.dp)
                        .background(MaterialTheme.colorScheme.secondaryContainer, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        val label = if (!running) "جاهز؟" else phase.label
                        Text(
                            text = label,
                            color = MaterialTheme.colorScheme.onSecondaryContainer,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        if (running) {
                            Text(
                                text = remaining.toString(),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.displaySmall,
                            )
                        }
                    }
                }
            }
        }

        // The round count appears only after the first full round and disappears when stopped,
        // using the singular word for exactly one round.
        if (running && roundsDone > 0) {
            Text(
                text = "أكملت $roundsDone ${if (roundsDone == 1) "دورة" else "دورات"}",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        // Controls
        filledActionButton(
            label = if (running) "إيقاف" else "ابدأ",
            onAction = {
                running = !running
            },
        )

        // The tips card replaces the countdown area's extras only while the exercise is stopped.
        if (!running) {
            infoCard {
                BreathingTips()
            }
        }
    }
}

/** The safety tip shown under the exercise while it is stopped. */
@Composable
fun BreathingTips() {
    Text(
        "اجعل التنفس مريحًا دون إجبار. إذا شعرت بدوار، ارجع لتنفسك الطبيعي فورًا.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}
