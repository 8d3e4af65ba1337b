/*
 * Draws one summary element for a list, chosen by kind. Kind 0 averages the pleasure and mastery
 * scores of the ActivityTask entries and hands the tasks and both averages to ScoreSummaryCard
 * inside a surface container. The other kinds show a header whose subtitle comes from the list's
 * size. The composable keeps no state, and because it accepts List<*> any list can be counted.
 */
package app.screens2

import androidx.compose.runtime.Composable
import app.ui.components.headerWithDescription
import app.ui.components.surfaceContainer
import net.draletec.rifq.data.ActivityTask

/**
 * List item; kind selects which summary is drawn for the list: 0 is the score card of the tasks,
 * 1 to 5 are headers that count the list's entries, and any other value falls to the last header.
 */
@Composable
fun SummaryBlock(kind: Int, activityTasks: List<*>) {
        when (kind) {
            0 -> {
                val pleasures = ArrayList<Int>()
                // Elements that are not ActivityTask are dropped for the score card, while the
                // header kinds count every element.
                val tasks = activityTasks.filterIsInstance<ActivityTask>()
                val pleasureIterator = tasks.iterator(); while (pleasureIterator.hasNext()) {
                    val element = pleasureIterator.next();
                    // Null scores are skipped, so each average covers only rated tasks: pleasures
                    // 4, null and 2 give 3.0.
                    element.pleasure?.let { pleasures.add(it) }
                }
                val masteryIterator = tasks.iterator(); val masteries = ArrayList<Int>(); while (masteryIterator.hasNext()) {
                    val element = masteryIterator.next();
                    element.mastery?.let { masteries.add(it) }
                }
                // With no rated tasks, Kotlin's average on an empty list gives NaN.
                surfaceContainer(content = ScoreSummaryCard(ArrayList(tasks), pleasures.average(), masteries.average()))
            }
            1 -> {
                val count = activityTasks.size
                // Kinds 1, 4 and 5 show a word in place of the count when the list is empty; kinds
                // 2, 3 and any other value show the number even when it is 0.
                val stepsText = if (activityTasks.isEmpty()) "لا شيء" else "$count خطوة"
                headerWithDescription(
                    title = "خطوات اليوم",
                    subtitle = stepsText,
                )
            }
            2 -> {
                val count = activityTasks.size
                val stepsText = "$count خطوة"
                headerWithDescription(
                    title = "منجَز",
                    subtitle = stepsText,
                )
            }
            3 -> {
                val size = activityTasks.size
                headerWithDescription(
                    title = "رسائلك لنفسك وقت الضيق",
                    subtitle = size.toString(),
                )
            }
            4 -> {
                val size = activityTasks.size
                val subtitle = if (activityTasks.isEmpty()) "لا توجد" else size.toString()
                headerWithDescription(
                    title = "كل الرسائل",
                    subtitle = subtitle,
                )
            }
            5 -> {
                val count = activityTasks.size
                val subtitle = if (activityTasks.isEmpty()) "لا شيء" else "$count بند"
                headerWithDescription(
                    title = "مؤجَّل للموعد",
                    subtitle = subtitle,
                )
            }
            else -> {
                val count = activityTasks.size
                val subtitle = "$count بند"
                headerWithDescription(
                    title = "تمت معالجته",
                    subtitle = subtitle,
                )
            }
        }
}
