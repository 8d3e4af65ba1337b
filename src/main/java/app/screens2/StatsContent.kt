/*
 * Renders one of three views over two shared MutableIntState holders, so the live input and the
 * summary read and write the same counters. Variant 1 stores each slider change in durationMinutes
 * and raises peakScore when the new score is higher. Variant 0 reads both holders to print the
 * summary, and variant 2 or any other value draws that same summary inside a card.
 */
package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.ui.components.RifqCard
import app.ui.components.RatingSlider

/**
 * Session statistics content: variant 0 is the after-session summary text, variant 1 the live
 * anxiety score input, any other variant the summary wrapped in a card.
 */
class StatsContent(
    private val durationMinutes: MutableIntState,
    private val peakScore: MutableIntState,
    private val variant: Int,
) {
    @Composable
    fun Content() {
        when (variant) {
            0 -> {
                Text("بعد الجلسة", style = MaterialTheme.typography.titleMedium)
                val total = durationMinutes.intValue
                // For 135 minutes, hours is 2 and mins is 15, shown as "02:15"; %02d pads each
                // part to two digits.
                val hours = total / 60
                val mins = total % 60
                Text(
                    "المدة " + String.format("%02d:%02d", hours, mins) +
                        " · أعلى درجة قلق " + peakScore.intValue,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            1 -> RatingSlider(
                "درجة القلق الآن",
                durationMinutes.intValue,
                { score: Int ->
                    // Keeps the highest score seen so far
                    durationMinutes.intValue = score
                    // The peak only rises: scores of 4, 7 and then 5 leave it at 7.
                    if (score > peakScore.intValue) {
                        peakScore.intValue = score
                    }
                },
                hint = "حدّثها كل بضع دقائق. أعلى قيمة سُجّلت: " + peakScore.intValue,
            )
            else -> RifqCard(containerColor = MaterialTheme.colorScheme.surfaceVariant) {
                // A new StatsContent on the same state holders with variant 0, so the card shows
                // exactly the plain summary text.
                StatsContent(durationMinutes, peakScore, 0).Content()
            }
        }
    }
}
