package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.RifqCard
import app.ui.components.subtitleText
import app.ui.components.textActionButton
import app.ui.components.textInputField
import app.ui.components.titledRowWithAction
import net.draletec.rifq.data.CognitiveDistortions
import net.draletec.rifq.data.ThoughtRecord

/**
 * The list content of the five-step thought record: the header and progress, the fields of the
 * current [step], the footer that moves on or saves, and after the first step the button back to
 * the previous one.
 */
fun ThoughtEditorContent(
    onBack: () -> Unit,
    step: MutableIntState,
    situation: MutableState<String>,
    thought: MutableState<String>,
    emotion: MutableState<String>,
    intensityBefore: MutableIntState,
    distortions: SnapshotStateList<String>,
    evidenceFor: MutableState<String>,
    evidenceAgainst: MutableState<String>,
    balancedThought: MutableState<String>,
    intensityAfter: MutableIntState,
    canNext: Boolean,
    onSave: (ThoughtRecord) -> Unit,
): LazyListScope.() -> Unit = {
    // The header's back steps one page back, and leaves the editor from the first step.
    item { titledRowWithAction("سجل فكرة", "خطوة واحدة في كل مرة", { if (step.intValue > 0) step.intValue -= 1 else onBack() }) }
    item { ScreeningItems(step, 8) }
    when (step.intValue) {
        // Step 0 only gathers the situation; canNext stays false until it holds non-blank text.
        0 -> {
            item { StepHeading("الهدف ليس التفكير الإيجابي", "بل جملة أصدق وأرحم تراعي الصورة كاملة. تفحص الفكرة مرة واحدة ثم تعود إلى يومك.") }
            item { subtitleText("إذا تحولت مراجعة الفكرة إلى تحليل متكرر أو بحث عن يقين كامل، توقف وعد إلى نشاطك؛ فقد تكون هذه حلقة وسواس لا خطوة علاجية.") }
            item { StepHeading("١. صف الموقف", "اكتب ما حدث كما لو أن كاميرا سجلته: أين، متى، مع من — بلا تفسير ولا حكم.") }
            item { textInputField("ما الذي حدث؟", situation.value, { situation.value = it }, placeholder = "مثال: أرسلت رسالة لزميل ولم يرد عليّ حتى المساء.") }
        }
        1 -> {
            item { StepHeading("٢. لاحظ الفكرة والشعور", "ما الجملة السريعة التي مرّت بذهنك؟ وما الشعور الذي تبعها وما شدّته؟") }
            item { textInputField("الفكرة التلقائية", thought.value, { thought.value = it }, placeholder = "مثال: أكيد قلت شيئًا أزعجه وأنا دائمًا أفسد العلاقات.") }
            item { Text("ما الشعور الأقرب؟", style = MaterialTheme.typography.titleSmall) }
            // The feelings in rows of four; one of them is chosen at a time.
            items(thoughtLabels.chunked(4)) { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    for (label in row) {
                        // Choosing sets the feeling to this label's text. Tapping the chosen one
                        // again leaves it chosen, so there is at most one and it can only be
                        // replaced, never cleared, here.
                        textActionButton(label, { emotion.value = label }, emotion.value == label)
                    }
                }
            }
            item { ScreeningItems(intensityBefore, 9) }
        }
        2 -> {
            item { StepHeading("٣. هل يوجد فخ تفكير؟", "اختياري. تسمية النمط تساعد على أخذ مسافة من الفكرة، وليست تهمة لك.") }
            // Each tap toggles the label in or out, so a label appears in distortions at most
            // once. The step is optional, and canNext is always true here.
            items(CognitiveDistortions.INSTANCE.all) { label ->
                textActionButton(
                    label,
                    { if (distortions.contains(label)) distortions.remove(label) else distortions.add(label) },
                    distortions.contains(label),
                    Modifier.fillMaxWidth(),
                )
            }
        }
        3 -> {
            item { StepHeading("٤. افحص الدليل", "حقائق يمكن لشخص آخر أن يراها، لا مشاعر ولا تفسيرات.") }
            item { textInputField("ما الذي يؤيد الفكرة؟", evidenceFor.value, { evidenceFor.value = it }) }
            item { textInputField("ما الذي لا يؤيدها؟", evidenceAgainst.value, { evidenceAgainst.value = it }, placeholder = "ماذا كنت ستقول لصديق عزيز لو كان مكانك؟") }
        }
        else -> {
            // Step 4 and any higher value land on this last page.
            item { StepHeading("٥. اكتب بديلًا متوازنًا", "جملة تراعي الدليلين معًا. ليست تطمينًا زائفًا ولا قسوة على نفسك.") }
            item { textInputField("الفكرة المتوازنة", balancedThought.value, { balancedThought.value = it }, placeholder = "مثال: تأخره في الرد له أسباب كثيرة، ولا دليل الآن أنه منزعج مني.") }
            item { ScreeningItems(intensityAfter, 6) }
        }
    }
    item {
        // StepFooter returns an item-scope function, which is applied at once to this item's
        // scope. It receives every holder, so it can move on or build the record from them.
        StepFooter(
            canNext, onSave, step, distortions, situation, thought, emotion, intensityBefore,
            evidenceFor, evidenceAgainst, balancedThought, intensityAfter,
        )(this)
    }
    if (step.intValue > 0) {
        // Shown from step 1 on, below the footer. On step 0 only the header's back is there, and
        // it leaves the editor.
        item { ScreeningItems(step, 4) }
    }
}

/** A step's title and what it asks, in a card. */
@Composable
private fun StepHeading(title: String, body: String) {
    RifqCard {
        Text(title, style = MaterialTheme.typography.titleMedium)
        subtitleText(body)
    }
}
