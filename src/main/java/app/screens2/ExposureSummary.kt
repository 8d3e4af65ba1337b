package app.screens2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import net.draletec.rifq.data.AppData

/** Summary of resisted rituals and the average anxiety drop across exposure sessions. */
class ExposureSummary(
    private val resistedCount: Int,
    private val appData: AppData,
    private val averageDrop: Double,
) {
    @Composable
    fun Content() {
        // resistedCount is shown against the number of stored exposure sessions. Nothing here keeps it
        // at or below that total.
        Text(
            "قاومت الطقس في " + resistedCount + " من " + appData.exposureSessions.size +
                " جلسة",
            style = MaterialTheme.typography.titleSmall,
        )
        // The average is formatted to one decimal place in the default locale. For example, 2.345
        // shows as "2.3".
        Text(
            "متوسط انخفاض القلق من الذروة حتى نهاية الجلسة: " +
                String.format("%.1f", averageDrop) + " درجة",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            "هذا ما يبرهنه التعرض عمليًا: القلق ينخفض وحده دون تنفيذ الطقس.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
