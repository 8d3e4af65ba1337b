/*
 * Renders one screening widget chosen by an index, and every widget reads or writes the same
 * MutableIntState. Depending on the index, that state is a 1–5 choice, a rating, a step counter, a
 * progress count or remaining seconds. Any index without its own branch falls through to a card
 * that calls this function again with index 10, so the countdown is the fallback view.
 */
package app.screens2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.ProgressIndicator
import app.ui.components.RatingSlider
import app.ui.components.RifqCard
import app.ui.components.SecondaryButton
import app.ui.theme.accentColor

/**
 * The branch that the index selects decides what state.intValue means, so one state object is read
 * differently under each index.
 */
@Composable
fun ScreeningItems(state: MutableIntState, index: Int) {
    // Indices 0 and 3, and any value outside 1..10 including negatives, all reach the else branch.
    when (index) {
        // Index 0 (a mood label over "كيف تصف مزاجك الآن؟") and index 3 (progress over the
        // screening questions) are not drawn here; no screen asks for them.

        1 -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Five equal-width choices from 1 to 5. Tapping one stores its number, and a state
            // outside 1..5, such as 0, highlights none of them.
            for (value in 1..5) {
                // The selected choice gets an accent that contrasts with the background brightness
                // (accentColor: weighted luma of the background, the dark accent below 0.5.)
                val containerColor = if (state.intValue == value) {
                    accentColor()
                } else {
                    MaterialTheme.colorScheme.surface
                }
                val borderColor = if (state.intValue == value) {
                    accentColor()
                } else {
                    MaterialTheme.colorScheme.outline
                }
                OutlinedButton(
                    onClick = { state.intValue = value },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(15),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = containerColor),
                    border = BorderStroke(1.dp, borderColor)
                ) {
                    Text(value.toString())
                }
            }
        }

        2 -> RatingSlider("درجة القلق الآن", state.intValue, { state.intValue = it })

        // Back buttons subtract one from the state with no lower bound here, so from 0 it becomes
        // -1.
        4 -> SecondaryButton("الخطوة السابقة", { state.intValue -= 1 })

        5 -> SecondaryButton("السؤال السابق", { state.intValue -= 1 })

        6 -> RatingSlider(
            "شدة الشعور بعد الموازنة",
            state.intValue,
            { state.intValue = it },
            range = 0..100,
            hint = "لا بأس إن لم تنخفض كثيرًا؛ التمرين نفسه هو المكسب."
        )

        7 -> SecondaryButton("الخطوة السابقة", { state.intValue -= 1 })

        // Shows the state as progress out of 5.
        8 -> ProgressIndicator(progress = state.intValue, max = 5)

        9 -> RatingSlider(
            "شدة الشعور الآن",
            state.intValue,
            { state.intValue = it },
            range = 0..100,
            hint = "من ٠ إلى ١٠٠"
        )

        // The state is read as remaining seconds: 125 gives 125/60 = 2 and 125 % 60 = 5, so
        // "02:05". Zero or any negative value shows the time-over text instead.
        10 -> {
            val text = if (state.intValue > 0) {
                val seconds = state.intValue
                String.format("%02d:%02d", seconds / 60, seconds % 60)
            } else {
                "انتهى الموعد"
            }
            Text(
                text,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall
            )
            // Uses the same threshold as the timer text, so the timer and its hint always switch
            // together at zero.
            val hint = if (state.intValue > 0) "بقي من الموعد"
            else "أغلق الدفتر الآن وعُد إلى نشاطك. ما لم يُعالج ينتظر موعد الغد."
            Text(
                hint,
                Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall
            )
        }

        else -> {
            // The card background changes from surfaceVariant to secondaryContainer once no
            // seconds remain, matching the time-over text inside it.
            val containerColor = if (state.intValue > 0) {
                MaterialTheme.colorScheme.surfaceVariant
            } else {
                MaterialTheme.colorScheme.secondaryContainer
            }
            RifqCard(containerColor = containerColor) {
                // The recursion stops after one level because index 10 has its own branch.
                ScreeningItems(state, 10)
            }
        }
    }
}
