/*
 * Picks one summary row by kind and uses the list only for its size, except for kind 3. Kind 3
 * averages the relief of its entries and shows the result in a DropPercentCard inside
 * surfaceContainer. Any kind outside 0 to 3 falls back to a records row.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.summaryInfoRow
import app.ui.components.surfaceContainer
import net.draletec.rifq.data.ThoughtRecord

// Section header rows and the average relief card.
@Composable
fun LazyItemScope.SummaryItem(kind: Int, entries: List<*>) {
    when (kind) {
        0 ->
            summaryInfoRow("درجات السلّم", if (entries.isEmpty()) "لا توجد" else entries.size.toString() + " درجة")

        // Kind 1 always prints the count, so an empty list shows "0 جلسة".
        1 ->
            summaryInfoRow(
                "آخر الجلسات",
                entries.size.toString() + " جلسة",
            )

        2 ->
            summaryInfoRow(
                "نتائجك السابقة",
                if (entries.isEmpty()) "لا توجد نتائج"
                else entries.size.toString() + " نتيجة",
            )

        3 -> {
            // Every entry must be a ThoughtRecord, or the cast throws. Reliefs 20 and 40 give
            // 30.0, and an empty list averages to NaN.
            val drop = entries.map { (it as ThoughtRecord).relief }
                .average()

            surfaceContainer {
                DropPercentCard(drop)
            }
        }

        else ->
            summaryInfoRow(
                "سجلاتك",
                if (entries.isEmpty()) "لا توجد"
                else entries.size.toString() + " سجل",
            )
    }
}
