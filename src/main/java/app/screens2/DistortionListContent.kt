package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import g3.ContentLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import net.draletec.rifq.data.CognitiveDistortions
import net.draletec.rifq.data.ThoughtRecord

/**
 * Lazy list content of the distortion screen; the items in the middle depend on the current step.
 */
class DistortionListContent(
  val onBack: () -> Unit,
  val step: MutableIntState,
  val situation: MutableState<*>,
  val thought: MutableState<*>,
  val emotion: MutableState<*>,
  val intensityBefore: MutableIntState,
  val distortions: SnapshotStateList<String>,
  val evidenceFor: MutableState<*>,
  val evidenceAgainst: MutableState<*>,
  val balancedThought: MutableState<*>,
  val intensityAfter: MutableIntState,
  val canNext: Boolean,
  val onSave: (ThoughtRecord) -> Unit,
) : (Any?) -> Any {
  /**
   * The o argument must be a LazyListScope. The header and step indicator always come first, and
   * the footer comes last.
   */
  override fun invoke(o: Any?): Any {
    val scope = o as LazyListScope
    scope.item(ContentLambda(11, onBack, step))
    scope.item(ScreeningItems(step, 8))
    // The middle items depend on the current step. Any value above 3, or below 0, falls into
    // the final branch.
    when (step.intValue) {
      0 -> {
        scope.item(ChatStrings.cachedLambda131)
        scope.item(JournalItemContent(situation, 17))
      }

      1 -> {
        scope.item(ChatStrings.cachedLambda133)
        scope.item(JournalItemContent(thought, 18))
        scope.item(ChatStrings.cachedLambda134)
        // Only the first four thought labels are listed. If there are fewer, all of them are
        // shown.
        val list = thoughtLabels.take(4)
        // A null key means the items are keyed by position, so the rows are tied to index rather
        // than identity.
        scope.items(list.size, null, ListGetter(3, list), WorryListRenderer(list,
            emotion, 0))
        scope.item(ScreeningItems(intensityBefore, 9))
      }

      2 -> {
        scope.item(ChatStrings.cachedLambda136)
        val all = CognitiveDistortions.getAll()
        scope.items(all.size, null, ListItemGetter(all, 19),
            ContactListContent(all, distortions, 3))
      }

      3 -> {
        scope.item(ChatStrings.cachedLambda138)
        scope.item(JournalItemContent(evidenceFor, 19))
        scope.item(JournalItemContent(evidenceAgainst, 20))
      }

      else -> {
        scope.item(ChatStrings.cachedLambda140)
        scope.item(JournalItemContent(balancedThought, 21))
        scope.item(ScreeningItems(intensityAfter, 6))
      }
    }
    // The footer gets every state so that it can read or reset the whole flow from one place.
    scope.item(
        StepFooter(canNext,
          onSave, step, distortions, situation, thought, emotion, intensityBefore,
            evidenceFor, evidenceAgainst, balancedThought, intensityAfter))
    // The trailing item is added only after the first step, when the step is above 0.
    if (step.intValue > 0) {
      scope.item(ScreeningItems(step, 7))
    }
    return Unit
  }
}
