/*
 * Renders one of six section bodies as a Compose content lambda. kind picks the branch, and first,
 * second and third are cast on each call to the types that branch expects, so a mismatched pairing
 * fails with a ClassCastException during composition. The runtime passes the composer in p2 and
 * the change flags in p3. Kinds 0 to 4 draw quick replies, a slider, an icon card, a screening
 * question and a safety contact; any other kind draws the check-in reminder setting. Click
 * handlers are remembered so recomposition reuses them.
 */
package app.screens2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.chat.QuickReply
import app.ui.components.stepSlider
import app.ui.components.surfaceContainer
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.ScreeningType

// Item content for several profile sections; kind picks the section and what first/second/third hold.
class ProfileSections(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the masked flags equal 16 the composer may skip this body, and skipToGroupEnd keeps
        // the group's previous output instead of redrawing it.
        if (!composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (kind) {
            0 -> {
                val items = first as List<QuickReply>
                val onRemember = second as (QuickReply) -> Unit
                val onView = third as (QuickReply) -> Unit
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each entry gets one remembered click handler, keyed on the entry and both
                    // callbacks, that calls onRemember before onView; a change in any of the three
                    // keys rebuilds it.
                    items.forEach { entry ->
                        val onClick = remember(entry, onRemember, onView) {
                            { onRemember(entry); onView(entry) }
                        }
                        QuickReplyItem(entry, onClick)
                    }
                }
            }
            1 -> {
                val score = first as MutableIntState
                // Remembered without keys, this setter writes the slider value into the shared int
                // state, and reading intValue on the next line makes the slider recompose with it.
                val onChange = remember { { value: Int -> score.intValue = value } }
                stepSlider("درجة القلق الآن قبل البدء", score.intValue, onChange)
            }
            2 -> {
                val icon = first as ImageVector
                val title = second as String
                val body = third as String
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Text(title, style = MaterialTheme.typography.titleSmall)
                    Text(
                        body,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            3 -> {
                val screeningType = first as ScreeningType
                val config = second as QuestionnaireSpec
                val answers = third as MutableIntState
                // The tone depends only on the screening type: OCD_INDICATORS gets
                // secondaryContainer and every other type gets surfaceVariant. The question body
                // is a separate content object built with kind 1.
                surfaceContainer(
                    tone = if (screeningType == ScreeningType.OCD_INDICATORS) {
                        MaterialTheme.colorScheme.secondaryContainer
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant
                    },
                    content = ScreeningQuestionItem(config, answers, 1)
                )
            }
            4 -> {
                val contact = first as SafetyContact
                val context = second as Context
                val onSave = third as () -> Unit
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1 lets the name column take all the width the buttons leave, so the
                    // buttons sit at the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(contact.name, style = MaterialTheme.typography.titleSmall)
                        if (!contact.phone.isBlank()) {
                            Text(
                                contact.phone,
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                    // This is the same blank-phone test as above, so a contact whose phone is
                    // empty or only whitespace shows just its name and the save button.
                    if (!contact.phone.isBlank()) {
                        // Keyed on context and contact, so a different contact gets a handler that
                        // calls its own number.
                        val onCall = remember(context, contact) { { callContact(context, contact) } }
                        TextButton(onClick = onCall, content = callButtonContent)
                    }
                    TextButton(onClick = onSave, content = saveButtonContent)
                }
            }
            else -> {
                val settings = first as AppSettings
                val onChange = second as (Boolean, Int) -> Unit
                val settingsState = third as MutableState<Boolean>
                // Toggling sends the new enabled flag with the current minutes unchanged, so 480
                // stays 480 when the switch flips. Keying on settings lets a newer settings object
                // supply fresh minutes.
                val onToggle = remember(onChange, settings) {
                    { enabled: Boolean -> onChange(enabled, settings.checkInReminderMinutes) }
                }
                // Picking a time only sets the shared boolean state to true; the minutes are not
                // changed here.
                val onPickTime = remember { { settingsState.value = true } }
                ScreeningSettings(
                    title = "تذكير تسجيل المزاج",
                    description = "دعوة يومية لتسجيل قصير",
                    enabled = settings.checkInReminderEnabled,
                    value = settings.checkInReminderMinutes,
                    onToggle = onToggle,
                    onChange = onPickTime
                )
            }
        }
        // The function type returns Any, so every branch ends by returning Unit.
        return Unit
    }
}
