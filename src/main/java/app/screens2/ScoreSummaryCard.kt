/*
 * Returns the body for a column-scoped card that sums up a list of entries. A title embeds
 * list.size. Under it is a full-width row of two equal columns, one for the pleasure average and
 * one for the achievement average. Each column shows a big number in the primary colour above a
 * small caption.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun ScoreSummaryCard(list: ArrayList<*>, pleasureAverage: Double, achievementAverage: Double): @Composable ColumnScope.() -> Unit = {
    Text(
        text = "\u0645\u0627\u0630\u0627 \u062a\u0639\u0644\u0651\u0645\u062a \u0645\u0646 ${list.size} \u062e\u0637\u0648\u0629\u061f",
        style = MaterialTheme.typography.titleSmall
    )
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // weight(1f) on both columns splits the row's width equally after the 16 dp gap.
        Column(modifier = Modifier.weight(1f)) {
            // NaN is what an average over no entries gives (0.0 / 0.0), and it is shown as "-".
            // Any other value is rounded to one decimal, so 3.46 becomes "3.5".
            val pleasure = if (pleasureAverage.isNaN()) "-" else String.format("%.1f", pleasureAverage)
            // String.format without a locale uses the device's default, so the decimal separator
            // and digits follow the system language.
            Text(
                text = pleasure,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u0645\u062a\u0639\u0629",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // Same rule as the pleasure column. With no entries, both columns show "-".
            val achievement = if (achievementAverage.isNaN()) "-" else String.format("%.1f", achievementAverage)
            Text(
                text = achievement,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = "\u0645\u062a\u0648\u0633\u0637 \u0627\u0644\u0625\u0646\u062c\u0627\u0632",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
