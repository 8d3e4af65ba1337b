/*
 * Builds the column content of a crisis-line card: a name, a description, an optional availability
 * line and an optional call button. The caller composes the returned lambda inside a ColumnScope.
 * The highlighted flag switches the description and availability to the error-container text
 * color. A blank availability or number hides that row.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.briviren.CrisisLine
import app.ui.components.ctaButton

internal fun contactCardContent(contact: CrisisLine, highlighted: Boolean, onCall: () -> Unit): @Composable ColumnScope.() -> Unit = {
    Text(contact.name, style = MaterialTheme.typography.titleMedium)
    Text(
        contact.description,
        color = if (highlighted) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
    if (!contact.availability.isBlank()) {
        Text(
            contact.availability,
            color = if (highlighted) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
    if (!contact.number.isBlank()) {
        // The label is a fixed prefix followed by the number. onCall receives no number, so the
        // caller decides what to dial.
        ctaButton("\u0627\u062a\u0635\u0644 \u0628\u0640 ".plus(contact.number), onCall)
    }
}
