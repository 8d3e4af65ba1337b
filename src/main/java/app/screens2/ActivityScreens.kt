/*
 * Shows a behavioral-activation screen: a header, a short explanation, quick suggestions, pending
 * steps and recently done steps, plus a dialog for adding a step and one for rating a finished
 * step. The caller owns the task list and every change to it. This screen only splits the list by
 * isDone and reports actions through onAdd, onComplete and onDelete. Two pieces of local state
 * control the dialogs: a flag for the add sheet and a selected task for the rating dialog. Each
 * dialog clears its own state when it is saved or dismissed.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RatingSlider
import app.ui.components.captionText
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.headerWithDescription
import app.ui.components.surfaceContainer
import app.ui.components.textActionButton
import app.ui.components.textInputField
import app.ui.components.titledRowWithAction
import app.ui.theme.accentColor
import net.draletec.rifq.data.ActivityCategory
import net.draletec.rifq.data.ActivityTask

@Composable
fun ActivityListScreen(
    activities: List<ActivityTask>,
    onBack: () -> Unit,
    onAdd: (ActivityTask) -> Unit,
    onComplete: (String, Int, Int) -> Unit,
    onDelete: (String) -> Unit,
) {
    // Partitions by isDone and keeps the list order, so each task lands in exactly one of the two
    // lists and the done rows below follow the caller's ordering.
    val pending = activities.filter { !it.isDone }; val done = activities.filter { it.isDone }
    // remember keeps the flag across recompositions but not across configuration changes, so an
    // open add sheet closes on rotation.
    var showAddStepSheet by remember { mutableStateOf(false) }
    val selectedTask = remember { mutableStateOf<ActivityTask?>(null) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { titledRowWithAction("خطوة صغيرة", "التنشيط السلوكي", onBack) }
        item {
            surfaceContainer(tone = MaterialTheme.colorScheme.surfaceVariant) {
                Text("ابدأ قبل أن تشعر بالاستعداد", style = MaterialTheme.typography.titleMedium)
                Text(
                    "حين ينخفض المزاج، انتظار الحافز يطيل الانسحاب. النجاح هنا هو تنفيذ الخطوة، لا أن تصبح سعيدًا فورًا.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // What the done tasks taught: their average pleasure and mastery.
        if (done.isNotEmpty()) {
            // Shown only when at least one task is done; SummaryBlock is called with a different
            // leading number at each of its three uses.
            item { SummaryBlock(0, done) }
        }
        item { ctaButton("إضافة نشاط", { showAddStepSheet = true }) }
        item { headerWithDescription("اقتراحات سريعة") }
        // Each tap calls onAdd at once, with no dialog, using the pair's first element as the
        // title and its second as the category; tapping the same suggestion twice adds two
        // separate tasks.
        items(suggestedActivities) { suggestion ->
            ctaButton(suggestion.first, { onAdd(ActivityTask(title = suggestion.first, category = suggestion.second)) })
        }
        // Unlike the done blocks, this one is emitted even when nothing is pending, and the
        // caption below then fills the empty section.
        item { SummaryBlock(1, pending) }
        if (pending.isEmpty()) {
            item { captionText("اختر اقتراحًا أو أضف خطوة تناسبك.") }
        }
        // Completing a pending task only selects it; onComplete runs later, from the dialog's save.
        items(pending) { task ->
            surfaceContainer(tone = MaterialTheme.colorScheme.secondaryContainer) {
                // Deletion passes only the task id upward; the card receives selectedTask so it
                // can open the rating dialog.
                ActivityTaskCard(task, { onDelete(it.id) }, selectedTask)
            }
        }
        if (done.isNotEmpty()) {
            // A second block over the same done list, placed directly above the done rows it
            // heads.
            item { SummaryBlock(2, done) }
        }
        // The last ten done tasks (the list is newest first); tapping one deletes it at once, with
        // no confirmation step.
        items(done.take(10)) { task ->
            surfaceContainer(Modifier.clickable { onDelete(task.id) }) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text("✓ " + task.title, style = MaterialTheme.typography.titleSmall)
                        Text(task.category, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
                    }
                    // Unrated pleasure or mastery shows as "-".
                    Text(
                        "متعة ${task.pleasure ?: "-"} · إنجاز ${task.mastery ?: "-"}",
                        color = accentColor(),
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
    // The sheet exists only while the flag is true; dismissing it only clears the flag, so nothing
    // is added.
    if (showAddStepSheet) {
        // The title is trimmed before it is stored, so "  walk  " is saved as "walk"; the sheet
        // has already refused blank input.
        AddActivitySheet({ showAddStepSheet = false }, {
            onAdd(ActivityTask(title = it.first.trim(), category = it.second)); showAddStepSheet = false
        })
    }
    // The rating dialog shows while a task is selected; cancel clears the selection without
    // calling onComplete, and save reports the task id with both ratings before clearing it.
    selectedTask.value?.let { task ->
        CompleteTaskDialog(task, { selectedTask.value = null }, { pleasure, mastery -> onComplete(task.id, pleasure, mastery); selectedTask.value = null })
    }
}

@Composable
fun AddActivitySheet(onDismiss: () -> Unit, onSave: (Pair<String, String>) -> Unit) {
    var title by remember { mutableStateOf("") }
    // Preselected category; an option button is highlighted when its text equals this value.
    var category by remember { mutableStateOf("رعاية الذات") }
    AlertDialog(
        onDismissRequest = onDismiss,
        // A blank step cannot be saved.
        confirmButton = { filledActionButton("حفظ", { onSave(Pair(title, category)) }, enabled = title.isNotBlank()) },
        dismissButton = { ctaButton("إلغاء", onDismiss) },
        title = { Text("خطوة جديدة") },
        text = {
            Column {
                // Input is capped at 200 characters by the field.
                textInputField("ما الخطوة؟", title, { title = it }, maxLength = 200, placeholder = "اجعلها صغيرة بما يكفي لتبدأها اليوم.")
                Text("النوع", style = MaterialTheme.typography.labelLarge)
                // The categories three to a row.
                for (row in ActivityCategory.INSTANCE.all.chunked(3)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (option in row) {
                            // The third argument is true only for the option that matches the
                            // current category, and tapping an option replaces the selection.
                            textActionButton(option, { category = option }, category == option)
                        }
                    }
                }
            }
        },
    )
}

// Dialog that records two ratings (both starting at 5) when a task is completed.
@Composable
fun CompleteTaskDialog(task: ActivityTask, onDismiss: () -> Unit, onSave: (Int, Int) -> Unit) {
    // The ratings live in this dialog's composition, so each time the dialog opens afresh they
    // start again at 5 rather than keeping the previous task's values.
    var pleasure by remember { mutableIntStateOf(5) }
    var mastery by remember { mutableIntStateOf(5) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ctaButton("حفظ", { onSave(pleasure, mastery) }) },
        dismissButton = { ctaButton("إلغاء", onDismiss) },
        title = { Text("كيف كانت؟") },
        text = {
            Column {
                Text(task.title)
                RatingSlider("المتعة", pleasure, { pleasure = it }, hint = "كم استمتعت بها فعلًا؟")
                RatingSlider("الإنجاز", mastery, { mastery = it }, hint = "كم شعرت أنك أنجزت شيئًا؟")
            }
        },
    )
}

val suggestedActivities = listOf(
    Pair("\u0627\u0641\u062a\u062d \u0627\u0644\u0646\u0627\u0641\u0630\u0629 \u0648\u0631\u062a\u0651\u0628 \u0645\u0633\u0627\u062d\u0629 \u0635\u063a\u064a\u0631\u0629", "\u0631\u0639\u0627\u064a\u0629 \u0627\u0644\u0630\u0627\u062a"),
    Pair("\u0645\u0634\u064a \u0647\u0627\u062f\u0626 \u0639\u0634\u0631 \u062f\u0642\u0627\u0626\u0642", "\u062d\u0631\u0643\u0629"),
    Pair("\u0631\u0633\u0627\u0644\u0629 \u0642\u0635\u064a\u0631\u0629 \u0644\u0634\u062e\u0635 \u0622\u0645\u0646", "\u062a\u0648\u0627\u0635\u0644"),
    Pair("\u0627\u0633\u062a\u062d\u0645\u0627\u0645 \u0623\u0648 \u0648\u062c\u0628\u0629 \u062e\u0641\u064a\u0641\u0629", "\u0631\u0639\u0627\u064a\u0629 \u0627\u0644\u0630\u0627\u062a"),
    Pair("\u062a\u0645\u062f\u062f \u0628\u0633\u064a\u0637 \u0644\u062e\u0645\u0633 \u062f\u0642\u0627\u0626\u0642", "\u062d\u0631\u0643\u0629"),
    Pair("\u0642\u0631\u0627\u0621\u0629 \u0635\u0641\u062d\u0629 \u0648\u0627\u062d\u062f\u0629", "\u0645\u062a\u0639\u0629"),
    Pair("\u062a\u0631\u062a\u064a\u0628 \u0645\u0647\u0645\u0629 \u0635\u063a\u064a\u0631\u0629 \u0645\u0624\u062c\u064e\u0651\u0644\u0629", "\u0648\u0627\u062c\u0628"),
    Pair("\u0630\u0643\u0631 \u0623\u0648 \u062f\u0639\u0627\u0621 \u0642\u0635\u064a\u0631 \u0628\u062a\u0645\u0647\u0644", "\u0645\u0639\u0646\u0649 \u0648\u0631\u0648\u062d"),
)
