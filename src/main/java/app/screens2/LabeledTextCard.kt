/*
 * Shows a title over a muted value on the left and a checkbox on the right, in one full-width row.
 * The caller owns the checked state. The box shows `checked`, and each tap passes the new value to
 * onToggle, so the box only changes once the caller updates that state.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.LabeledTextCard(checked: Boolean, onToggle: (Boolean) -> Unit, title: String, value: String) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the texts take the width the checkbox leaves, which keeps the box at the
        // row's end.
        Column(
            Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(value, color = MaterialTheme.colorScheme.onSurfaceVariant,
                 style = MaterialTheme.typography.bodySmall)
        }
        // The requested boolean goes to onToggle unchanged.
        Checkbox(checked = checked, onCheckedChange = onToggle::invoke)
    }
}
