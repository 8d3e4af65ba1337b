/*
 * Builds the content lambda for one lazy-list row, picking the element at the given index. The
 * meaning of actions depends on kind. For kind 0 it must be a SnapshotStateList of selected
 * keywords, and otherwise a Context. Both casts are unchecked, so a wrong pairing fails only when
 * the row is composed.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import app.ui.components.RifqCard
import net.draletec.rifq.data.SafetyContact

// kind 0 renders a row of keyword chips, any other kind a safety contact card
fun ListItemContent(kind: Int, items: List<*>, actions: Any?): @Composable LazyItemScope.(Int) -> Unit = { index ->
    when (kind) {
        0 -> {
            // Generic types are erased, so this cast checks only that actions is a
            // SnapshotStateList. A non-String element would fail later, at contains or remove.
            val selected = actions as SnapshotStateList<String>
            val keywords = items[index] as List<String>
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (keyword in keywords) {
                    // Reading the snapshot list during composition subscribes this row to it, so
                    // each add or remove recomposes the chips.
                    val checked = selected.contains(keyword)
                    FilterChip(
                        selected = checked,
                        onClick = { if (keyword in selected) selected.remove(keyword) else selected.add(keyword) },
                        label = { Text(keyword) }
                    )
                }
            }
        }
        else -> {
            // Here items must hold SafetyContact objects, and the Context is passed through to
            // SafetyContactRow.
            val contact = items[index] as SafetyContact
            val context = actions as Context
            RifqCard(containerColor = MaterialTheme.colorScheme.secondaryContainer) {
                SafetyContactRow(contact, context)
            }
        }
    }
}
