/*
 * Runs a five-page sensory grounding exercise from the fixed step list, keeping the current page
 * index, a finished flag, the recorded answers and the draft answer in states remembered by
 * GroundingContent. GroundingContent picks one of two GroundingListContent builders for a
 * LazyColumn: one for the current step and one for the end view. The button lambdas inside the
 * builders write to those shared states: next records the draft, clears it and then advances or
 * finishes. That change makes GroundingContent recompose and swap the builder. Restarting from the
 * end view resets all four states, so the step view comes back at the first page.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.surfaceContainer
import app.ui.components.textInputField
import app.ui.components.titledRowWithAction

/**
 * The order of this list is the page order: the page index reads it directly, and the next button
 * ends the exercise at lastIndex, so adding or removing entries changes the number of pages with
 * no other edits. Each count is shown as the large number on its page and is put in front of that
 * step's recorded answer.
 */
val senses = listOf(
    GroundingStep(
        sense = "تشوفها",
        count = 5,
        prompt = "سمِّ ٥ حاجات تشوفها حواليك دلوقتي",
        helper = "أي حاجة: لون، شكل، ضلّ، خربشة على الحيطة.",
    ),
    GroundingStep(
        sense = "تلمسها",
        count = 4,
        prompt = "سمِّ ٤ حاجات تقدر تلمسها",
        helper = "خلي إيدك توصل لها فعلاً: قماش، خشب، حرارة، برودة.",
    ),
    GroundingStep(
        sense = "تسمعها",
        count = 3,
        prompt = "سمِّ ٣ أصوات تسمعها",
        helper = "حتى الأصوات البعيدة أو الخفيفة.",
    ),
    GroundingStep(
        sense = "تشمها",
        count = 2,
        prompt = "سمِّ ٢ ريحة تقدر تشمها",
        helper = "لو مفيش ريحة واضحة، قرّب إيدك من وشك.",
    ),
    GroundingStep(
        sense = "تتذوقها",
        count = 1,
        prompt = "حاجة واحدة تقدر تتذوقها",
        helper = "ريقك، مية، أي طعم في بقك.",
    ),
)

/**
 * onBreathing reaches only the end view; the step view gets onBack alone.
 */
@Composable
fun GroundingContent(onBack: () -> Unit, onBreathing: () -> Unit) {
    // These states are remembered here and handed to both list builders, so the answers and the
    // page survive switching to the end view and back.
    val pageIndexState = remember {
        mutableIntStateOf(0)
    }
    val finishedState =
        remember { mutableStateOf(false) }
    val answersState = remember {
        SnapshotStateList<String>()
    }
    val answerState =
        remember { mutableStateOf("") }
    // While finishedState is true the end list replaces the step list, and the current page
    // index is kept.
    if (finishedState.value) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = remember(onBack, onBreathing) {
                // Keyed only on the two callbacks, because the state objects passed in are the
                // same for the life of this composable; kind 2 selects the end view.
                GroundingListContent(answersState, onBack, onBreathing, pageIndexState, answerState, finishedState, 2)
            },
        )
    } else {
        val step =
            senses[pageIndexState.intValue]
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(onBack, step) {
                // Keying on step builds a new builder whenever the page changes; the step-view
                // constructor fills onBreathing with an empty lambda, since that view has no
                // breathing button.
                GroundingListContent(onBack, pageIndexState, step, answerState, answersState, finishedState, 3)
            },
        )
    }
}

/**
 * The list of the grounding screen: kind 3 is the current step with its answer field and the next
 * button, kind 2 the end of the exercise with the answers, another breathing exercise and back.
 */
class GroundingListContent private constructor(
    private val kind: Int,
    private val answers: SnapshotStateList<String>,
    private val onBack: () -> Unit,
    private val onBreathing: () -> Unit,
    private val pageIndex: MutableIntState,
    private val answer: MutableState<String>,
    private val finished: MutableState<Boolean>,
    private val step: GroundingStep?,
) : (LazyListScope) -> Unit {

    /**
     * End-view constructor; step stays null because the end view never reads it.
     */
    constructor(
        answers: SnapshotStateList<String>,
        onBack: () -> Unit,
        onBreathing: () -> Unit,
        pageIndex: MutableIntState,
        answer: MutableState<String>,
        finished: MutableState<Boolean>,
        kind: Int,
    ) : this(kind, answers, onBack, onBreathing, pageIndex, answer, finished, null)

    /**
     * Step-view constructor; it always supplies a step, which the non-null assertion in invoke
     * relies on.
     */
    constructor(
        onBack: () -> Unit,
        pageIndex: MutableIntState,
        step: GroundingStep,
        answer: MutableState<String>,
        answers: SnapshotStateList<String>,
        finished: MutableState<Boolean>,
        kind: Int,
    ) : this(kind, answers, onBack, {}, pageIndex, answer, finished, step)

    /**
     * Adds the items for the chosen view; the button lambdas capture the shared states, so clicks
     * change GroundingContent's state rather than state in this builder.
     */
    override fun invoke(scope: LazyListScope) {
        if (kind == 2) {
            scope.item {
                titledRowWithAction("انتهى التمرين", DialectPhrases.selectPhrase(WellnessMessages.returnToMoment), onBack)
            }
            scope.item {
                Text(DialectPhrases.selectPhrase(WellnessMessages.youAreHereNow), style = MaterialTheme.typography.titleMedium)
                Text(
                    DialectPhrases.selectPhrase(WellnessMessages.anxietyNoProblem),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // If every answer was left blank, the header and the answer rows are skipped, and the
            // end view goes straight from the message to the breathing button.
            if (answers.isNotEmpty()) {
                scope.item { Text("اللي لاحظته:", style = MaterialTheme.typography.titleSmall) }
                // toList copies the answers at the moment the builder runs.
                scope.items(answers.toList()) { Text(it, style = MaterialTheme.typography.bodyMedium) }
            }
            scope.item { filledActionButton("تمرين تنفس كمان", onBreathing) }
            // Starting again clears the answers and returns to the first step.
            scope.item {
                ctaButton("أعيد التمرين", { answers.clear(); pageIndex.intValue = 0; answer.value = ""; finished.value = false })
            }
            scope.item { ctaButton("رجوع", onBack) }
        } else {
            val step = step!!
            scope.item {
                titledRowWithAction("الرجوع للحظة ٥-٤-٣-٢-١", DialectPhrases.selectPhrase(WellnessMessages.returnToMoment), onBack)
            }
            scope.item {
                surfaceContainer(tone = MaterialTheme.colorScheme.surfaceVariant) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(step.count.toString(), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.displaySmall)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(step.sense, style = MaterialTheme.typography.titleMedium)
                            Text(step.helper, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            scope.item { Text(step.prompt, style = MaterialTheme.typography.titleMedium) }
            // Bound to the draft state, so the typed text survives recomposition until next clears
            // it; the input is limited to 300 characters and 2 lines.
            scope.item {
                textInputField(
                    label = "اكتبها أو قولها بصوت هادي (اختياري)",
                    value = answer.value,
                    onValueChange = { answer.value = it },
                    maxLines = 2,
                    maxLength = 300,
                )
            }
            scope.item {
                Text(
                    DialectPhrases.selectPhrase(WellnessMessages.takeYourTime),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            scope.item {
                filledActionButton("التالي", {
                    // A blank answer is not recorded; the step moves on all the same, and after the
                    // last step the exercise ends.
                    if (answer.value.isNotBlank()) {
                        // Example: on the page with count 4, typing "  wood table " records "4", a
                        // space, the sense, then ": wood table", with the text trimmed.
                        answers.add("${step.count} ${step.sense}: ${answer.value.trim()}")
                    }
                    // The draft is cleared before the page changes, so the next page starts with
                    // an empty field.
                    answer.value = ""
                    // Trace with five steps: index 3 becomes 4, the last page; on index 4 the
                    // check fails and finished is set instead, while the index stays at 4 until
                    // restart.
                    if (pageIndex.intValue < senses.lastIndex) {
                        pageIndex.intValue += 1
                    } else {
                        finished.value = true
                    }
                })
            }
        }
    }
}
