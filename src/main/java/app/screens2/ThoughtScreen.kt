/*
 * Thought-record screens. showThoughtHistory lists saved records and swaps itself for the editor
 * while a local reviewing flag is set. The editor's save first clears the flag and then passes the
 * record on. editThoughtRecord keeps every field in remembered state across its steps and gates
 * each step's Next on canNext. It hands the state holders themselves to ThoughtEditorContent.
 * JournalCardContent draws one saved record inside the card that showThoughtRecord supplies.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RifqCard
import app.ui.components.captionText
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.titledRowWithAction
import app.ui.components.headerWithDescription
import app.ui.components.surfaceContainer
import app.ui.theme.accentColor
import java.text.DateFormat
import java.util.Date
import net.draletec.rifq.data.ThoughtRecord

val thoughtLabels = listOf(
    "\u0642\u0644\u0642", "\u062d\u0632\u0646", "\u062e\u0648\u0641", "\u063a\u0636\u0628", "\u0630\u0646\u0628",
    "\u062e\u062c\u0644", "\u0625\u062d\u0628\u0627\u0637", "\u0648\u062d\u062f\u0629", "\u063a\u064a\u0631\u0629",
    "\u064a\u0623\u0633"
)

/**
 * The second argument reaches JournalCardContent as its delete action. thoughtHistoryItems passes
 * a lambda that deletes this record.
 */
@Composable
fun showThoughtRecord(record: ThoughtRecord, onBack: () -> Unit) {
    RifqCard {
        JournalCardContent(record, onBack)
    }
}

@Composable
fun editThoughtRecord(onBack: () -> Unit, onSave: (ThoughtRecord) -> Unit) {
    // The step starts at 0. canNext has cases for 0 to 3 and treats every later step like the last
    // one.
    val step = remember { mutableIntStateOf(0) }
    val situation = remember { mutableStateOf("") }
    val thought = remember { mutableStateOf("") }
    val emotion = remember { mutableStateOf("") }
    // Intensity defaults differ (70 before, 50 after), so an untouched slider still yields
    // distinct values.
    val intensityBefore = remember { mutableIntStateOf(70) }
    val evidenceFor = remember { mutableStateOf("") }
    val evidenceAgainst = remember { mutableStateOf("") }
    val balancedThought = remember { mutableStateOf("") }
    val intensityAfter = remember { mutableIntStateOf(50) }
    // The selected distortions live in a snapshot list, so adding or removing one recomposes
    // without replacing the holder.
    val distortions = remember { mutableStateListOf<String>() }

    // Whether the current step has the input it needs before moving on
    val canNext = when (step.intValue) {
        0 -> situation.value.isNotBlank()
        1 -> thought.value.isNotBlank() && emotion.value.isNotBlank()
        2 -> true
        3 -> evidenceAgainst.value.isNotBlank()
        else -> balancedThought.value.isNotBlank()
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = remember(canNext, onSave) {
            ThoughtEditorContent(
                onBack, step, situation, thought, emotion, intensityBefore, distortions,
                evidenceFor, evidenceAgainst, balancedThought, intensityAfter, canNext, onSave
            )
        }
    )
}

@Composable
fun showThoughtHistory(
    records: List<ThoughtRecord>,
    onBack: () -> Unit,
    onSave: (ThoughtRecord) -> Unit,
    onDelete: (ThoughtRecord) -> Unit
) {
    // Remembered state, so it starts false again whenever this screen leaves composition.
    val reviewing = remember { mutableStateOf(false) }
    // While reviewing, the editor replaces the whole list. The early return keeps the LazyColumn
    // from being composed.
    if (reviewing.value) {
        editThoughtRecord(
            onBack = remember { { reviewing.value = false } },
            onSave = remember(onSave) { { record: ThoughtRecord -> reviewing.value = false; onSave(record) } }
        )
        return
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The flag is passed down so the new-record button can open the editor.
        thoughtHistoryItems(records, onBack, reviewing, onDelete)
    }
}

/** A saved record: feeling, intensity before and after, date, the thought and its balance. */
@Composable
fun ColumnScope.JournalCardContent(record: ThoughtRecord, onDelete: () -> Unit) {
    // SpaceBetween puts the emotion and the intensities at the two ends of the row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(record.emotion, style = MaterialTheme.typography.titleSmall)
        // The intensities stand out when the feeling eased.
        Text(
            "${record.intensityBefore} ← ${record.intensityAfter}",
            color = if (record.relief > 0) accentColor() else MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleSmall,
        )
    }
    // createdAt is read as epoch milliseconds and formatted in the medium date style of the
    // default locale.
    captionText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(record.createdAt)))
    Text("الفكرة: " + record.automaticThought, style = MaterialTheme.typography.bodyMedium)
    // The balanced thought is optional, so its line appears only when it has text.
    if (record.balancedThought.isNotBlank()) {
        Text("البديل المتوازن: " + record.balancedThought, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
    }
    ctaButton("حذف هذا السجل", onDelete)
}

/** The history: header, the button that opens the editor, and the saved records. */
fun LazyListScope.thoughtHistoryItems(
    records: List<ThoughtRecord>,
    onBack: () -> Unit,
    reviewing: MutableState<Boolean>,
    onDelete: (ThoughtRecord) -> Unit,
) {
    item { ReminderActionsLambda(onBack, 6) }
    // Setting the flag makes showThoughtHistory return the editor on its next recomposition.
    item { filledActionButton("سجل فكرة جديدة", { reviewing.value = true }, Modifier.fillMaxWidth()) }
    // With no records, a single caption stands in for both summaries and the list.
    if (records.isEmpty()) {
        item { captionText("عندما تسجل فكرة ستظهر هنا مع مقدار التغيّر في شدة الشعور.") }
    } else {
        // Both summaries receive the whole record list, told apart only by their tag.
        item { SummaryItem(3, records) }
        item { SummaryItem(4, records) }
        // Keying by id keeps each row's state with its record when another record is deleted. Ids
        // must be unique within the list, because LazyColumn rejects repeated keys.
        items(records, key = { it.id }) { record -> showThoughtRecord(record) { onDelete(record) } }
    }
}
