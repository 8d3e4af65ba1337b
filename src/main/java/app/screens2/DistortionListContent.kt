package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.collections.CollectionOps
import g3.ContentLambda
import app.ui.functional.Callback
import app.ui.functional.ClickAction
import state.s_2
import net.draletec.rifq.data.CognitiveDistortions

/**
 * Lazy list content of the distortion screen; the items in the middle depend on the current step.
 */
class DistortionListContent(
  val onBack: ClickAction,
  val countState: MutableIntState,
  val titleState: MutableState<*>,
  val subtitleState: MutableState<*>,
  val itemsState: MutableState<*>,
  val pageState: MutableIntState,
  val scrollState: s_2,
  val firstState: MutableState<*>,
  val secondState: MutableState<*>,
  val thirdState: MutableState<*>,
  val fourthState: MutableIntState,
  val showFooter: Boolean,
  val footer: Callback,
) : Callback {
  /**
   * The o argument must be a LazyListScope. The header and step indicator always come first, and
   * the footer comes last.
   */
  override fun invoke(o: Any?): Any {
    val scope = o as LazyListScope
    scope.item(ContentLambda(11, onBack, countState))
    scope.item(ScreeningItems(countState, 8))
    val count = countState
    // The middle items depend on the step in countState. Any value above 3, or below 0, falls into
    // the final branch.
    when (count.intValue) {
      0 -> {
        scope.item(ChatStrings.cachedLambda131)
        scope.item(JournalItemContent(titleState, 17))
      }

      1 -> {
        scope.item(ChatStrings.cachedLambda133)
        scope.item(JournalItemContent(subtitleState, 18))
        scope.item(ChatStrings.cachedLambda134)
        // Only the first four thought labels are listed. If there are fewer, all of them are
        // shown.
        val list = CollectionOps.takeFirst(thoughtLabels, 4)
        // A null key means the items are keyed by position, so the rows are tied to index rather
        // than identity.
        scope.items(list.size, null, ListGetter(3, list), WorryListRenderer(list,
            itemsState, 0))
        scope.item(ScreeningItems(pageState, 9))
      }

      2 -> {
        scope.item(ChatStrings.cachedLambda136)
        val all = CognitiveDistortions.getAll()
        scope.items(all.size, null, ListItemGetter(all, 19),
            ContactListContent(all, scrollState, 3))
      }

      3 -> {
        scope.item(ChatStrings.cachedLambda138)
        scope.item(JournalItemContent(firstState, 19))
        scope.item(JournalItemContent(secondState, 20))
      }

      else -> {
        scope.item(ChatStrings.cachedLambda140)
        scope.item(JournalItemContent(thirdState, 21))
        scope.item(ScreeningItems(fourthState, 6))
      }
    }
    // The footer gets every state so that it can read or reset the whole flow from one place.
    scope.item(
        StepFooter(showFooter,
          footer, countState, scrollState, titleState, subtitleState, itemsState, pageState,
            firstState, secondState, thirdState, fourthState))
    // The trailing item is added only after the first step, when countState is above 0.
    if (countState.intValue > 0) {
      scope.item(ScreeningItems(countState, 7))
    }
    return Unit
  }
}
