/*
 * Draws a grounding step as its count beside its sense and helper text, either framed or bare.
 * Kind 0 places a new WeightedRow with kind 1 inside a surfaceVariant surfaceContainer. That way
 * one class supplies both the frame and its content, and the inner instance takes the else branch.
 * Both paths skip drawing when the composer's change flags allow it.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.surfaceContainer

// kind 0 wraps the step in a surface; any other kind renders the step row itself.
class WeightedRow(
    val row: GroundingStep,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> surfaceContainer(
                tone = MaterialTheme.colorScheme.surfaceVariant,
                content = WeightedRow(row, 1)
            )
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is drawn large in the primary color, so a step with count 5 shows 5 in
                // displaySmall.
                Text(
                    row.count.toString(),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.displaySmall
                )
                // Weight 1 gives the text column the width left after the count, so long helper
                // text wraps instead of widening the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(row.sense, style = MaterialTheme.typography.titleMedium)
                    Text(
                        row.helper,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
        return Unit
    }
}
