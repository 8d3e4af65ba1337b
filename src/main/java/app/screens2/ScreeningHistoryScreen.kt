/*
 * Draws the screenings tab as one lazy list. It shows a fixed intro and a crisis card, then one
 * card per questionnaire that calls onStart with its type, then the saved results. Each result
 * shows its type, the date formatted from its createdAt milliseconds, and its score. The list is
 * drawn in the order received and is never sorted here.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.ctaButton
import app.ui.components.headerWithDescription
import app.ui.components.subtitleText
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction
import java.text.DateFormat
import java.util.Date
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ScreeningType

/**
 * The screenings tab: the crisis note, the questionnaires to start, and the saved results, newest
 * first as they are stored.
 */
@Composable
fun ScreeningHistoryScreen(screenings: List<ScreeningResult>, onStart: (ScreeningType) -> Unit, onCrisis: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { titledRowWithAction("الفحوصات", "مؤشرات أولية تساعدك في اختيار الخطوة المناسبة") }
        item {
            RifqCard {
                Text("افهم ما تمر به", style = MaterialTheme.typography.titleSmall)
                Text("هذه الفحوصات لا تشخّص اضطرابًا ولا تستبدل التقييم المتخصص.", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Shown whatever results are saved: nobody in danger should wait for a score.
        item {
            RifqCard(containerColor = MaterialTheme.colorScheme.errorContainer) {
                subtitleText("إذا كنت في خطر الآن أو تفكر في إيذاء نفسك، لا تنتظر نتيجة أي فحص واطلب مساعدة بشرية فورية.")
                ctaButton("افتح صفحة المساعدة العاجلة", onCrisis)
            }
        }
        item { headerWithDescription("الفحوصات المتاحة") }
        // The order of the picker: OCD indicators, PHQ-9, GAD-7.
        items(listOf(ScreeningType.OCD_INDICATORS, ScreeningType.PHQ9, ScreeningType.GAD7)) { type ->
            val spec = screeningSpec(type)
            // screeningSpec supplies the title and subtitle that titledCardContent turns into the
            // card body; a tap reports only the type, so what starts is up to onStart.
            Card(onClick = { onStart(type) }, modifier = Modifier.fillMaxWidth(), content = titledCardContent(spec.title, spec.subtitle))
        }
        item { captionText("هذا الفحص من إعداد رِفق للتوعية فقط، وليس OCI-R أو مقياسًا تشخيصيًا معتمدًا.") }
        item { SummaryItem(2, screenings) }
        // The empty-state caption goes under the summary row, so an empty history still shows the
        // header above it.
        if (screenings.isEmpty()) {
            item { captionText("ستظهر نتائج الفحوصات التي تحفظها هنا.") }
        }
        // Keying by id keeps each result's row identity when new results are added at the top.
        // Lazy lists reject duplicate keys, so the ids must be unique within the list.
        items(screenings, key = { it.id }) { result ->
            surfaceContainer {
                Text(result.type.displayName, style = MaterialTheme.typography.titleSmall)
                // The date uses the device locale's medium style. For example, a result saved at
                // some millisecond with score 12 reads as that locale's date, then " · النتيجة
                // 12".
                Text(
                    DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(result.createdAt)) + " · النتيجة " + result.score,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
