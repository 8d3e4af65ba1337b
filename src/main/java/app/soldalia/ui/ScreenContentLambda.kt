/*
 * ScreenContentLambda stores six untyped slots plus a kind, and on invoke casts the slots back to
 * the types that kind expects. Kind 0 is a placement block that positions each measured child of a
 * box through placeChild. Kinds 1, 2 and 3 and the final branch each fill a LazyListContent scope
 * with a fixed sequence of items, wrapping each composable lambda in a RestartableBlock. They add
 * repeated rows or optional items depending on list sizes and counter values read while the
 * content is built. Slot order must match the branch for the kind, because a mismatch only shows
 * up as a ClassCastException at invoke time.
 */
package app.soldalia.ui

import common.TitleLambda
import components.SectionLambda
import composable.RestartableBlock
import kotlin.jvm.internal.Ref
import layout.MeasurableItem
import layout.MeasureContext
import layout.PlaceScope
import layout.PlaceableItem
import lazylist.ItemDefaults
import lazylist.LazyListContent
import listutil.ListOps
import net.draletec.rifq.data.ExposureSession
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.ScreeningType
import runtime.IndexedKeyLambda
import runtime.IntStateHolder
import runtime.MutableValue
import screens.ActionLambda
import screens.ContentTypeLambda
import screens.EntryDraft
import screens.EntryFieldsLambda
import screens.FormLambda
import screens.IntStateLambda
import screens.ItemContentLambda
import screens.ListLambda
import screens.QuestionRowLambda
import screens.Questionnaire
import screens.QuestionnaireLambda
import screens.ScreenSections
import screens.ScreeningLambda
import screens.StateLambda
import screens.StepRowLambda
import snapshot.StateList
import snapshot.StateLists

class ScreenContentLambda(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val fifth: Any?,
  @JvmField val sixth: Any?,
  @JvmField val kind: Int,
) : (Any?) -> Any? {

  /**
   * Sessions go into first and steps into second, the reverse of parameter order, and this matches
   * the reads in kind 1.
   */
  constructor(
    steps: List<ExposureStep>,
    sessions: List<ExposureSession>,
    headerAction: () -> Any?,
    primaryState: MutableValue,
    onStepAction: (Any?) -> Any?,
    secondaryState: MutableValue,
  ) : this(sessions, steps, headerAction, primaryState, onStepAction, secondaryState, 1)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    when (kind) {
      // places every measured child inside the box
      0 -> {
        // Placeables and measurables are paired by index, so measurables must hold at least as
        // many entries, in the same order; a null placeable fails the cast.
        val placeables = first as Array<PlaceableItem?>
        val measurables = second as List<*>
        val measureScope = third as MeasureContext
        val boxWidth = fourth as Ref.IntRef
        val boxHeight = fifth as Ref.IntRef
        val policy = sixth as BoxPolicy
        val scope = value as PlaceScope
        var index = 0
        for (placeable in placeables) {
          // The box width and height are read from the IntRefs at placement time, so values
          // written after this lambda was built are the ones used.
          placeChild(
            scope,
            placeable as PlaceableItem,
            measurables[index] as MeasurableItem,
            measureScope.layoutDirection,
            boxWidth.element,
            boxHeight.element,
            policy.alignment,
          )
          index++
        }
      }
      1 -> {
        val steps = second as List<ExposureStep>
        val sessions = first as List<ExposureSession>
        val headerAction = third as () -> Any?
        val primaryState = fourth as MutableValue
        val onStepAction = fifth as (Any?) -> Any?
        val secondaryState = sixth as MutableValue
        val scope = value as LazyListContent
        LazyListContent.item(scope, RestartableBlock(599900368, ActionLambda(headerAction, 13), true))
        LazyListContent.item(scope, ScreenSections.stepsIntro)
        LazyListContent.item(scope, ScreenSections.stepsHint)
        LazyListContent.item(scope, RestartableBlock(1138294345, StateLambda(primaryState, 2), true))
        LazyListContent.item(scope, RestartableBlock(-1901890934, ListLambda(steps, 0), true))
        // An empty step list gets a single message item instead of rows.
        if (steps.isEmpty()) {
          LazyListContent.item(scope, ScreenSections.noStepsMessage)
        } else {
          // keyOf is MappingLambda kind 28, which returns a step's id.
          val keyOf = MappingLambda(28)
          val count = steps.size
          val key = IndexedKeyLambda(8, keyOf, steps)
          val contentType = ContentTypeLambda(steps, 9)
          val row = StepRowLambda(steps, sessions, onStepAction, secondaryState)
          scope.items(count, key, contentType, RestartableBlock(802480018, row, true))
        }
        // The sessions section appears only when there are sessions; its rows come from limitTo
        // with a limit of 8, and kind 29 returns each session id for keying.
        if (!sessions.isEmpty()) {
          LazyListContent.item(scope, RestartableBlock(-1382755550, ListLambda(sessions, 1), true))
          val recent = ListOps.limitTo(sessions, 8)
          val keyOf = MappingLambda(29)
          val count = recent.size
          val key = IndexedKeyLambda(9, keyOf, recent)
          val contentType = ContentTypeLambda(recent, 10)
          val row = ItemContentLambda(6, recent)
          scope.items(count, key, contentType, RestartableBlock(802480018, row, true))
        }
      }
      2 -> {
        val entries = first as StateList
        val primaryAction = second as () -> Any?
        val secondaryAction = third as () -> Any?
        val counter = fourth as IntStateHolder
        val primaryState = fifth as MutableValue
        val secondaryState = sixth as MutableValue
        val scope = value as LazyListContent
        LazyListContent.item(scope, RestartableBlock(141423012, ActionLambda(primaryAction, 14), true))
        LazyListContent.item(scope, ScreenSections.listIntro)
        if (!entries.isEmpty()) {
          LazyListContent.item(scope, ScreenSections.entriesHeader)
          // The record is read once here, so the count, the content types and the rows all use
          // this same items list; the rows get no key function.
          val items = StateLists.readRecord(entries).items
          val count = items.size
          val contentType = ContentTypeLambda(items, 11)
          val row = ItemContentLambda(7, items)
          scope.items(count, null, contentType, RestartableBlock(802480018, row, true))
        }
        LazyListContent.item(scope, RestartableBlock(-726867236, ActionLambda(secondaryAction, 15), true))
        val section = SectionLambda(entries, counter, primaryState, secondaryState, 1)
        LazyListContent.item(scope, RestartableBlock(-1430730211, section, true))
        // primaryAction appears both at the top and at the bottom of the list, wrapped in
        // ActionLambda kinds 14 and 16.
        LazyListContent.item(scope, RestartableBlock(-2134593186, ActionLambda(primaryAction, 16), true))
      }
      3 -> {
        val headerAction = first as () -> Any?
        val counter = second as IntStateHolder
        val draft = third as EntryDraft
        val primaryState = fourth as MutableValue
        val entries = fifth as StateList
        val secondaryState = sixth as MutableValue
        val scope = value as LazyListContent
        LazyListContent.item(scope, RestartableBlock(655686665, ActionLambda(headerAction, 17), true))
        LazyListContent.item(scope, RestartableBlock(1268170432, IntStateLambda(counter, 3), true))
        LazyListContent.item(scope, RestartableBlock(1440584513, FormLambda(draft, 0), true))
        LazyListContent.item(scope, RestartableBlock(1612998594, StateLambda(primaryState, 6), true))
        val fields = EntryFieldsLambda(primaryState, secondaryState, counter, entries, draft)
        LazyListContent.item(scope, RestartableBlock(1785412675, fields, true))
        // The extra item is added only when the counter is positive while the content is built;
        // zero or a negative value adds nothing.
        if (counter.currentInt() > 0) {
          LazyListContent.item(scope, RestartableBlock(203606756, IntStateLambda(counter, 4), true))
        }
        LazyListContent.item(scope, ScreenSections.formFooter)
      }
      else -> {
        val questionnaire = first as Questionnaire
        val headerAction = second as () -> Any?
        val currentStep = third as IntStateHolder
        val screeningType = fourth as ScreeningType
        val answers = fifth as StateList
        val secondaryState = sixth as MutableValue
        val scope = value as LazyListContent
        LazyListContent.item(scope, RestartableBlock(-1688246981, TitleLambda(8, questionnaire, headerAction), true))
        LazyListContent.item(scope, RestartableBlock(1320063652, QuestionnaireLambda(questionnaire, currentStep, 0), true))
        val screening = ScreeningLambda(screeningType, questionnaire, currentStep, 3)
        LazyListContent.item(scope, RestartableBlock(-1825071357, screening, true))
        // There is one row per question, with no key function and the null content type.
        val count = questionnaire.questions.size
        val row = QuestionRowLambda(answers, questionnaire, screeningType, currentStep, secondaryState)
        val block = RestartableBlock(-696932270, row, true)
        scope.items(count, null, ItemDefaults.nullContentType, block)
        // The trailing item depends on the current step being above 0 at build time.
        if (currentStep.currentInt() > 0) {
          LazyListContent.item(scope, RestartableBlock(-266148352, IntStateLambda(currentStep, 5), true))
        }
      }
    }
    // Every kind returns Unit.
    return Unit
  }
}
