/*
 * Builds the editable safety plan screen. SafetyPlanScreen copies each list of the incoming plan
 * into its own snapshot state list. The list sections, suggestion buttons, add rows, contact cards
 * and the contact dialog then change those lists in place, and each change re-runs the lazy list
 * builder so the screen shows it. addPlanSection lays out the rows for one string list, and
 * AddContactDialog adds one contact to whichever list addDialogKind names. The edited lists stay
 * local to the screen; they are handed together to the save item that planSaveItem builds with
 * onSave.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.briviren.EmergencyDirectory
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.subtitleText
import app.ui.components.ctaButton
import app.ui.components.textInputField
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.SafetyPlan

/**
 * Shown as one-tap buttons in the warning-signs section; a tap adds an entry only when the list
 * doesn't already hold that exact text.
 */
val suggestedWarningSigns = listOf(
    "انسحاب من الناس",
    "أرق أو نوم زائد",
    "تفكير أسود متكرر",
    "شعور بأني عبء",
    "فقدان الاهتمام",
    "زيادة الغضب",
)

/**
 * Shown the same way in the coping-strategies section; the distraction, make-safe and reasons
 * sections pass empty lists and show no suggestion row.
 */
val suggestedCopingStrategies = listOf(
    "تنفس بطيء",
    "مشي قصير",
    "ماء بارد على الوجه",
    "ذكر أو دعاء",
    "كتابة ما أشعر به",
    "سماع شيء مألوف",
)

/** The contact list that the add dialog fills. */
enum class ContactKind { TRUSTED, PROFESSIONAL }

/** Dialog asking for a new contact; [onConfirm] receives the entered contact. */
@Composable
fun AddContactDialog(
    onDismiss: () -> Unit,
    onConfirm: (SafetyContact) -> Unit,
) {
    // Both fields start empty each time the dialog opens. The screen closes it by setting
    // addDialogKind to null, which takes it out of composition and drops this remembered state.
    var name by remember { mutableStateOf("") }
    var phone by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                if (name.isNotBlank()) {
                    // A blank name leaves the dialog open with nothing saved, while the phone may
                    // stay empty. Both values are trimmed, so "  abc " is stored as "abc". This
                    // button doesn't close the dialog itself; the caller's onConfirm must do that.
                    onConfirm(SafetyContact(name = name.trim(), phone = phone.trim()))
                }
            }) {
                Text("حفظ")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("إلغاء")
            }
        },
        title = { Text("إضافة جهة اتصال") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                textInputField(label = "الاسم", value = name, onValueChange = { name = it }, maxLines = 1, maxLength = 80)
                textInputField(label = "الرقم (اختياري)", value = phone, onValueChange = { phone = it }, maxLines = 1, maxLength = 25)
            }
        },
    )
}

@Composable
fun ContactCard(
    contact: SafetyContact,
    onRemove: () -> Unit,
) {
    RifqCard(containerColor = MaterialTheme.colorScheme.secondaryContainer) {
        Row {
            // weight(1f) gives the name and phone the width left after the close button, so long
            // text can't push the button out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(contact.name, style = MaterialTheme.typography.titleSmall)
                Text(contact.phone, style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onRemove) {
                Icon(Icons.Rounded.Close, contentDescription = null)
            }
        }
    }
}

/** Text field with an add button; blank input is ignored and the field is cleared after adding. */
@Composable
fun AddItemRow(
    placeholder: String,
    onAdd: (String) -> Unit,
) {
    // Holds the typed text for this one row only; each section's add row keeps its own value.
    var text by remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        textInputField(
            label = placeholder,
            value = text,
            onValueChange = { text = it },
            maxLines = 1,
            maxLength = 200,
        )
        ctaButton(
            "أضف",
            onClick = {
                if (text.isNotBlank()) {
                    // Only the trimmed text reaches onAdd. The field is cleared only after an add,
                    // so input made only of spaces is neither added nor cleared.
                    onAdd(text.trim())
                    text = ""
                }
            },
        )
    }
}

@Composable
fun SafetyPlanScreen(
    plan: SafetyPlan,
    onBack: () -> Unit,
    onSave: (SafetyPlan) -> Unit,
    onOpenCrisis: () -> Unit,
) {
    // remember has no key, so each list is copied from plan only on first composition. A different
    // plan passed in later is not reloaded, and edits here never write into plan's own lists.
    val warningSigns = remember { copyToStateList(plan.warningSigns) }
    val copingStrategies = remember { copyToStateList(plan.copingStrategies) }
    val distractions = remember { copyToStateList(plan.distractions) }
    val trustedContacts = remember { copyToStateList(plan.trustedContacts) }
    val professionals = remember { copyToStateList(plan.professionals) }
    val makeSafe = remember { copyToStateList(plan.makeSafe) }
    val reasonsToLive = remember { copyToStateList(plan.reasonsToLive) }
    // Which contact list the add dialog targets; null while the dialog is hidden
    val addDialogKind = remember { mutableStateOf<ContactKind?>(null) }
    // The builder below reads the state lists, so any add or remove made through a button re-runs
    // it and rebuilds the rows and counts.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        item {
            Row {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null)
                }
                Text("خطة الأمان", style = MaterialTheme.typography.titleLarge)
            }
        }
        item {
            RifqCard(containerColor = MaterialTheme.colorScheme.surfaceContainer) {
                Text("لماذا خطة مكتوبة؟", style = MaterialTheme.typography.titleSmall)
                Text(
                    "وقت الضيق الشديد يضيق التفكير وتصعب الاستعادة. الخطة المكتوبة مسبقًا تجعل الخطوة التالية جاهزة بدل أن تبحث عنها في أصعب لحظة.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    "بياناتها محفوظة مشفّرة على جهازك فقط.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // addPlanSection gets this LazyListScope and adds its header, subtitle, suggestions, rows
        // and add row straight into this column, in the order they are called.
        addPlanSection(
            scope = this,
            title = "علامات الإنذار المبكر",
            subtitle = "ما الذي يخبرك أن اليوم يحتاج تدخلًا؟",
            items = warningSigns,
            suggestions = suggestedWarningSigns,
            addPlaceholder = "أضف علامة شخصية…",
        )
        addPlanSection(
            scope = this,
            title = "استراتيجيات سريعة",
            subtitle = "تمارين قصيرة يمكنك البدء بها فورًا.",
            items = copingStrategies,
            suggestions = suggestedCopingStrategies,
            addPlaceholder = "استراتيجية جديدة…",
        )
        addPlanSection(
            scope = this,
            title = "مصادر الإلهاء",
            subtitle = "أفكار غير مؤذية تبعد القلق ثوانٍ ثم دقائق.",
            items = distractions,
            suggestions = emptyList(),
            addPlaceholder = "فكرة إلهاء…",
        )
        item { Text("أشخاص موثوقون", style = MaterialTheme.typography.titleMedium) }
        item {
            Text(
                "من أستطيع الاتصال به وأنا في ضيق؟",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // An empty list shows a placeholder line in place of its contact cards.
        if (trustedContacts.isEmpty()) item { captionText("لم تُضف بعد.") }
        // toList() hands the lazy list a copy, so a remove on the state list during a click
        // doesn't change the collection being laid out; the removal re-runs this builder instead.
        items(trustedContacts.toList()) { contact ->
            ContactCard(contact, onRemove = { trustedContacts.remove(contact) })
        }
        // Only sets which list the dialog targets. The dialog itself is drawn after the LazyColumn
        // whenever addDialogKind is non-null.
        item { ctaButton("أضف", onClick = { addDialogKind.value = ContactKind.TRUSTED }) }
        item { Text("مختصّون وأماكن", style = MaterialTheme.typography.titleMedium) }
        if (professionals.isEmpty()) item { captionText("طبيبك، معالجك، أو خط الدعم الذي تفضّله.") }
        items(professionals.toList()) { contact ->
            ContactCard(contact, onRemove = { professionals.remove(contact) })
        }
        item { ctaButton("أضف", onClick = { addDialogKind.value = ContactKind.PROFESSIONAL }) }
        // One tap adds Egypt's support line (the code names "EG", not the user's country).
        item {
            // The button label and the added contact both come from EmergencyDirectory for the
            // same code. Each tap appends another entry, with no check for one already in the
            // list.
            ctaButton(
                "أضف " + EmergencyDirectory.countryFor("EG").name,
                onClick = {
                    val line = EmergencyDirectory.supportLineFor("EG")
                    professionals.add(SafetyContact(name = line.name, phone = line.number))
                },
            )
        }
        addPlanSection(
            scope = this,
            title = "أدوات الأمان",
            subtitle = "امنح البيئة وقتًا قبل أن تُضيّق عليك.",
            items = makeSafe,
            suggestions = emptyList(),
            addPlaceholder = "أضف",
        )
        addPlanSection(
            scope = this,
            title = "أسباب أن تبقى",
            subtitle = "للقراءة عند الإرهاق فقط، بلا إجبار.",
            items = reasonsToLive,
            suggestions = emptyList(),
            addPlaceholder = "سبب للبقاء؟",
        )
        item { ctaButton("افتح خطة الخصر الآن", onClick = onOpenCrisis) }
        // All seven live state lists are passed in their on-screen order, so the save item works
        // from the edited values, not from plan.
        item(content = planSaveItem(onSave, warningSigns, copingStrategies, distractions, trustedContacts, professionals, makeSafe, reasonsToLive))
        item {
            subtitleText("خطة السلامة أداة مساندة ولا تغني عن المتابعة مع متخصص. إذا كان الخطر قريبًا الآن، لا تكتفِ بالخطة واطلب مساعدة بشرية فورية.")
        }
    }
    // Read into a local value so that the onConfirm closure keeps the kind that opened the dialog.
    val kind = addDialogKind.value
    if (kind != null) {
        AddContactDialog(
            onDismiss = { addDialogKind.value = null },
            onConfirm = { contact ->
                if (kind == ContactKind.TRUSTED) {
                    trustedContacts.add(contact)
                } else {
                    // Any kind other than TRUSTED lands here; ContactKind has only the two values.
                    professionals.add(contact)
                }
                addDialogKind.value = null
            },
        )
    }
}

/** Adds a titled, editable list section: header, subtitle, optional suggestions, the items and an add row. */
fun addPlanSection(
    scope: LazyListScope,
    title: String,
    subtitle: String,
    items: SnapshotStateList<String>,
    suggestions: List<String>,
    addPlaceholder: String,
) {
    // This function isn't composable; it only registers items, so it must run inside a
    // LazyListScope builder. Its header reads items.size, so three entries show as "title (3)" and
    // the count updates after each change.
    scope.item {
        Text("$title (${items.size})", style = MaterialTheme.typography.titleMedium)
    }
    scope.item {
        Text(
            subtitle,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // Sections given an empty suggestions list skip this row entirely.
    if (suggestions.isNotEmpty()) {
        scope.item {
            Column {
                suggestions.forEach { suggestion ->
                    TextButton(onClick = {
                        if (suggestion !in items) {
                            items.add(suggestion)
                        }
                    }) {
                        Text(suggestion)
                    }
                }
            }
        }
    }
    scope.items(items.toList()) { entry ->
        Row {
            Text(entry, modifier = Modifier.weight(1f))
            // remove(entry) takes out the first equal string. With two identical entries, either
            // close button removes the first one.
            IconButton(onClick = { items.remove(entry) }) {
                Icon(Icons.Rounded.Close, contentDescription = null)
            }
        }
    }
    scope.item {
        AddItemRow(addPlaceholder, onAdd = { items.add(it) })
    }
}

/**
 * Fills a new snapshot list with the given elements, so later edits to the returned list leave the
 * source list unchanged. An empty input gives an empty state list.
 */
fun <T> copyToStateList(items: List<T>): SnapshotStateList<T> {
    val state = SnapshotStateList<T>()
    state.addAll(items)
    return state
}
