/*
 * Collects one OCD-cycle entry through five inputs and hands the finished OcdCycleEntry to onSave;
 * OcdCycleItem draws a saved entry. The draft is held in remember state, which survives
 * recomposition but not a recreated activity, since it is not rememberSaveable. Each text field
 * writes straight back to its own variable. Nothing is trimmed or cleared here, so what gets saved
 * is exactly what is on screen.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RifqCard
import app.ui.components.filledActionButton
import app.ui.components.labeledTextField
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction
import net.draletec.rifq.data.OcdCycleEntry

/**
 * The OCD-cycle log: trigger, unwanted thought, anxiety 0 to 10, compulsion and a balanced
 * response.
 */
@Composable
fun EntryFormScreen(onBack: () -> Unit, onSave: (OcdCycleEntry) -> Unit) {
    var trigger by remember { mutableStateOf("") }
    var thought by remember { mutableStateOf("") }
    // The anxiety level starts at 5, the middle of the slider's 0 to 10 range.
    var anxiety by remember { mutableFloatStateOf(5f) }
    var compulsion by remember { mutableStateOf("") }
    var alternative by remember { mutableStateOf("") }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // onBack is passed as the title row's action, which is the form's only way to leave
        // without saving.
        item { titledRowWithAction("سجل دائرة الوسواس", "لاحظ النمط دون محاكمة نفسك", onBack) }
        item {
            surfaceContainer(tone = MaterialTheme.colorScheme.surfaceVariant) {
                Text("هذا السجل للملاحظة لا للتحليل المتكرر", style = MaterialTheme.typography.bodySmall)
                Text(
                    "اكتب مرة واحدة ثم انتقل إلى نشاطك، حتى لا يتحول التسجيل نفسه إلى فعل قهري.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // labeledTextField takes the label, the current value and a setter; each lambda assigns to
        // one remembered variable, which recomposes the field.
        item { labeledTextField("\u0661. \u0645\u0627 \u0627\u0644\u0645\u0648\u0642\u0641 \u0623\u0648 \u0627\u0644\u0645\u062d\u0641\u0632\u061f", trigger, { trigger = it }) }
        item { labeledTextField("\u0662. \u0645\u0627 \u0627\u0644\u0641\u0643\u0631\u0629 \u0623\u0648 \u0627\u0644\u0635\u0648\u0631\u0629 \u063a\u064a\u0631 \u0627\u0644\u0645\u0631\u063a\u0648\u0628\u0629\u061f", thought, { thought = it }) }
        item {
            // The level is shown truncated; the slider's 11 stops keep it a whole number.
            Text("\u0663. \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0642\u0644\u0642: " + anxiety.toInt() + " \u0645\u0646 \u0661\u0660", style = MaterialTheme.typography.titleSmall)
            // The slider snaps to whole values, so its float converts to an Int with no loss.
            Slider(value = anxiety, onValueChange = { anxiety = it }, valueRange = 0f..10f, steps = 9)
        }
        item { labeledTextField("\u0664. \u0645\u0627 \u0627\u0644\u0641\u0639\u0644 \u0627\u0644\u0642\u0647\u0631\u064a \u0623\u0648 \u0637\u0644\u0628 \u0627\u0644\u0637\u0645\u0623\u0646\u0629\u061f", compulsion, { compulsion = it }) }
        item { labeledTextField("\u0665. \u0645\u0627 \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629 \u0627\u0644\u0645\u062a\u0648\u0627\u0632\u0646\u0629 \u0627\u0644\u062a\u064a \u062a\u0631\u064a\u062f \u062a\u062c\u0631\u0628\u062a\u0647\u0627\u061f", alternative, { alternative = it }) }
        // isNotBlank treats whitespace-only text as empty, so a trigger of spaces still keeps the
        // button disabled. The level is stored as anxiety.toInt(), so 7.0 becomes 7. Tapping save
        // leaves the draft in place.
        item {
            // Saving needs the trigger, the thought and the compulsion; the response may stay empty.
            filledActionButton(
                "حفظ السجل",
                { onSave(OcdCycleEntry(trigger = trigger, intrusiveThought = thought, anxietyLevel = anxiety.toInt(), compulsion = compulsion, alternativeResponse = alternative)) },
                enabled = trigger.isNotBlank() && thought.isNotBlank() && compulsion.isNotBlank(),
            )
        }
    }
}

/** A logged OCD cycle in the log. */
@Composable
fun OcdCycleItem(entry: OcdCycleEntry) {
    RifqCard {
        Text(entry.trigger, style = MaterialTheme.typography.titleSmall)
        Text("مستوى القلق ${entry.anxietyLevel}/١٠", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // The form lets the balanced response stay empty, so a blank value shows the placeholder
        // instead of an empty line.
        Text(
            "الاستجابة البديلة: " + (if (entry.alternativeResponse.isBlank()) "لم تُكتب" else entry.alternativeResponse),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
