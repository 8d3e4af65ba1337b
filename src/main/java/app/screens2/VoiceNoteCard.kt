/*
 * Shows one voice note as a row made of a round play/pause control, the title, the creation time,
 * the duration and a delete icon. Beneath the row it places a progress bar while playing and a
 * rename button. The card holds no state: playing status, position and highlight come from the
 * caller, and every tap goes back through the onClick, onDelete and onRename callbacks.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.SecondaryButton
import app.ui.theme.accentColor
import net.draletec.rifq.data.VoiceNote
import java.text.DateFormat
import java.util.Date

@Composable
fun ColumnScope.VoiceNoteCard(
    isPlaying: Boolean,
    voiceNote: VoiceNote,
    positionMs: Int,
    onRename: () -> Unit,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    isHighlighted: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The whole 48 dp circle is the tap target for onClick, and because the icon has no
        // content description, the selected semantics is what tells accessibility services whether
        // the note is playing.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(accentColor(), CircleShape)
                .clickable(onClick = onClick)
                .semantics { selected = isPlaying },
            contentAlignment = Alignment.Center,
        ) {
            // The icon shows the action a tap would take: pause while playing, play otherwise.
            Icon(
                imageVector = if (isPlaying) Icons.Rounded.Pause else Icons.Rounded.PlayArrow,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        }

        Column(Modifier.weight(1f)) {
            Text(
                voiceNote.displayTitle,
                style = MaterialTheme.typography.titleSmall,
            )
            // Styles 2 and 3 are DateFormat.MEDIUM for the date and DateFormat.SHORT for the time,
            // in the default locale, and the timestamp is read as epoch milliseconds.
            val createdAt = DateFormat.getDateTimeInstance(2, 3).format(Date(voiceNote.createdAt))
            val dateStyle = MaterialTheme.typography.bodySmall
            // A highlighted card uses the secondary-container text colour for its date so that it
            // matches a highlighted background.
            Text(
                createdAt,
                color = if (isHighlighted) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                style = dateStyle,
            )
            // While playing, the line shows the position followed by the total length; otherwise
            // it shows only the total length.
            Text(
                if (isPlaying) {
                    "${formatDuration(positionMs.toLong())} / ${formatDuration(voiceNote.durationMs)}"
                } else {
                    formatDuration(voiceNote.durationMs)
                },
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium,
            )
        }

        // Deleting goes straight to the caller with no confirmation in this card.
        IconButton(onClick = onDelete) {
            Icon(Icons.Rounded.Delete, contentDescription = "حذف")
        }
    }

    // The duration check keeps the division below from dividing by zero; the indicator shows only
    // while playing. A position read past the stored duration stays at a full bar.
    if (isPlaying && voiceNote.durationMs > 0L) {
        // A position of 30000 ms in a note of 120000 ms gives a progress of 0.25, and a negative
        // position is clamped to an empty bar.
        LinearProgressIndicator(
            progress = { (positionMs.toFloat() / voiceNote.durationMs).coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
            color = accentColor(),
        )
    }

    // The naming button calls onRename, while the trash icon calls onDelete directly.
    SecondaryButton("سمّها", onRename)
}
