/*
 * Draws one card row: a two-line caption on the start side and, on the end side, the average drop
 * in feeling intensity as a whole number with a leading minus sign in the accent colour.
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
import app.ui.theme.accentColor

// RifqCard content: the average drop in feeling intensity after weighing the thought
@Composable
fun ColumnScope.DropPercentCard(amount: Double) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Column {
            Text(
                "متوسط الانخفاض",
                style = MaterialTheme.typography.titleSmall
            )
            Text(
                "في شدة الشعور بعد موازنة الفكرة",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // %.0f rounds to no decimals, so 12.6 shows as -13 and 0.4 as -0; the minus is literal
        // text, not the number's own sign.
        Text(
            text = "-${String.format("%.0f", amount)}",
            color = accentColor(),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
