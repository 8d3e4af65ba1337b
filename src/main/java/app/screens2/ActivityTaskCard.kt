/*
 * Shows one activity task inside a column as its title, its category and a row of two buttons.
 * Completing only stores the task in the caller-owned pendingCompletion state, so the caller
 * decides what happens next, while deleting calls onDelete with the task at once.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import net.draletec.rifq.data.ActivityTask

@Composable
fun ColumnScope.ActivityTaskCard(
    task: ActivityTask,
    onDelete: (ActivityTask) -> Unit,
    pendingCompletion: MutableState<ActivityTask?>,
) {
    Text(
        task.title,
        style = MaterialTheme.typography.titleSmall,
    )
    Text(
        task.category,
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        style = MaterialTheme.typography.labelSmall,
    )

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        PrimaryButton(
            text = "نفّذتها",
            onClick = { pendingCompletion.value = task },
            modifier = Modifier.weight(2f),
        )
        SecondaryButton(
            "حذف",
            { onDelete(task) },
            Modifier.weight(1f),
        )
    }
}
