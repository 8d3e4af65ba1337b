/*
 * Renders one exposure step as two rows inside the caller's column. The first row pairs a text
 * block with `step.expectedSuds`. The text block holds the title, an optional ritual line and a
 * session status line. The second row holds a start button and a delete button. The composable
 * keeps no state: it only reads step, sessionCount and lastPeak, and hands onStart and onDelete
 * straight to the buttons.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import net.draletec.rifq.data.ExposureStep

@Composable
fun ColumnScope.ExposureSessionCard(
    step: ExposureStep, sessionCount: Int, lastPeak: Int?,
    onStart: () -> Unit, onDelete: () -> Unit
) {
    val colors = MaterialTheme.colorScheme; val t = MaterialTheme.typography
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text block all the width the number leaves, so long titles wrap
        // instead of pushing the number out of the row.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(step.title, style = t.titleSmall)
            // A ritual that is empty or only whitespace gets no line at all.
            if (!step.ritualToResist.isBlank())
                Text("الطقس الذي أقاومه: ${step.ritualToResist}",
                     color = colors.onSurfaceVariant, style = t.bodySmall)
            // With zero sessions a fixed not-tried caption shows. Otherwise the count and last
            // peak show, with "-" for a null peak: 3 sessions and a null peak give "3 جلسة · آخر
            // ذروة -".
            Text(
                if (sessionCount == 0) "لم تُجرَّب بعد"
                else "$sessionCount جلسة · آخر ذروة ${lastPeak ?: "-"}",
                color = colors.onSurfaceVariant, style = t.bodySmall
            )
        }
        Text(step.expectedSuds.toString(),
             color = colors.primary, style = t.headlineSmall)
    }
    Row(
        Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Weights 2 and 1 split the space left after the 8 dp gap, so the start button gets two
        // thirds and delete one third.
        filledActionButton("ابدأ جلسة", onStart, Modifier.weight(2f))
        ctaButton("حذف", onDelete, Modifier.weight(1f))
    }
}
