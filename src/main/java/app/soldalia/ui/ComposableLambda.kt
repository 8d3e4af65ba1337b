/*
 * Implements a family of two-argument callbacks in one class, where the integer kind fixed at
 * construction selects which branch of invoke runs on each call. Some branches act as fold steps
 * over coroutine context elements: counting them, joining them into text, finding a chained
 * element, or merging contexts. Others turn saveable state into lists or maps for saving. The rest
 * are composable bodies that take a Composer and a changed-flags int, first ask the composer
 * whether they must compose, skip to the group end otherwise, and most then emit a single text
 * card.
 */
package app.soldalia.ui

import app.actions.ComposeUpdater
import androidx.compose.runtime.Composer
import app.actions.MutableListState
import app.chat.dispatch.SliderState
import app.screens.ValueMap
import app.screens2.renderScreen
import app.ui.functional.BinaryFunction
import app.ui.support.ColorConstants
import app.ui.support.ImageVectorBuilder
import app.ui.support.PathBuilder
import collections.ArrayUtils
import context.CombinedContext
import context.ContextElement
import context.CoroutineContext
import context.CoroutineElement
import context.EmptyContext
import context.InterceptorKey
import core.UnitValue
import coroutines.ChainedElement
import direction.LayoutDirection
import gestures.Orientation
import graphics.Color
import graphics.SolidColor
import icons.KeyEvents
import material.CardText
import material.RifqColors
import material.RifqColorsLocal
import material.TextLabel
import resources.StringKeys
import resources.StringResources
import saveable.NodeState
import saveable.Predicate
import saveable.PredicateHolder
import scrolling.DragState
import threads.ContentHolder

/**
 * The kind field is read on every invoke to pick a branch; kinds 0 to 28 have their own branches,
 * and any other kind falls to the default branch, which draws nothing. Arguments are cast without
 * checks, so passing the wrong types for a kind throws a ClassCastException.
 */
public class ComposableLambda(
    @JvmField val kind: Int,
    marker: Byte
) : BinaryFunction {

    // The single-argument constructor builds the lambda of the kind given.
    constructor(kind: Int) : this(kind, 0)

    /**
     * Returns a computed value for kinds 0 to 11 and the shared unit value for the rest, which are
     * called for their effect on the composer.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val size = first as Int
                val direction = second as LayoutDirection

                val half = size / 2.0f
                // Any direction other than Ltr gives a bias of 1, so the result is (1 + bias) *
                // size / 2: for size 100 that is 0 under Ltr and 100 otherwise.
                val bias = if (direction != LayoutDirection.Ltr) 1.0f else -1.0f
                val position = (1 + bias) * half
                return Math.round(position)
            }
            1 -> {
                val count = first as Int
                val element = second as CoroutineElement
                // The element is cast but not used; each call adds one to the running count, so
                // folding from 0 yields the number of elements.
                return (count).plus(1)
            }
            2 -> {
                val element = second as CoroutineElement
                if (element is ChainedElement<*>) {
                    // A non-Int accumulator, such as null at the start, counts as 1, so the first
                    // chained element turns null into 2; a count of exactly 0 is replaced by the
                    // element itself.
                    val count = if (first is Int) first else 1
                    return if (count == 0) element else count + 1
                }
                // Elements that are not chained leave the accumulator unchanged.
                return first
            }
            3 -> {
                val found = first as ChainedElement<*>?
                val element = second as CoroutineElement
                var result: ChainedElement<*>? = null
                // The first chained element found is kept: once the accumulator is non-null, later
                // elements are ignored, and if no element is chained the result stays null.
                if (found != null) {
                    result = found
                } else if (element is ChainedElement<*>) {
                    result = element
                }
                return result
            }
            4 -> {
                val holder = first as ContentHolder
                val element = second as CoroutineElement

                // The element is ignored and the holder is passed through unchanged.
                val result = holder
                return result
            }
            5 -> {
                val scope = first as NodeState
                val state = second as DragState

                // Captures the current index and offset as a two-item list, with the index at
                // position 0 and the offset at position 1.
                val values = arrayOf(
                    (state.position.indexState as MutableListState).current(),
                    (state.position.offsetState as MutableListState).current()
                )
                val list = ArrayUtils.asList(values)
                return list
            }
            6 -> {
                val scope = first as NodeState
                val saved = (second as ValueMap).performSave()

                // An empty saved map becomes null, so nothing is stored for a map with no entries.
                val result = if (saved.isNotEmpty()) saved else null
                return result
            }
            7 -> {
                val acc = first as String
                val element = second as CoroutineElement

                // The separator is skipped before the first item: folding A and then B from an
                // empty string gives "A" and then "A, B".
                val joined = if (acc.length == 0) element.toString() else "$acc, $element"
                return joined
            }
            8 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineElement
                // The result starts as the element alone, which is what is returned when the
                // accumulator held nothing besides the element's own key.
                var result: CoroutineContext = element

                // Removing the element's key first means an element replaces any earlier one with
                // the same key instead of being stored twice.
                val remaining = acc.minusKey(element.key)
                if (remaining !== EmptyContext.INSTANCE) {
                    // When an interceptor is present it is pulled out and put on the outside, so
                    // it stays the outermost entry: with an accumulator holding X and interceptor
                    // I, adding E gives Combined(I, Combined(E, X)).
                    val interceptor = remaining.get(InterceptorKey.INSTANCE) as ContextElement?
                    if (interceptor == null) {
                        result = CombinedContext(element, remaining)
                    } else {
                        val left = remaining.minusKey(InterceptorKey.INSTANCE)
                        if (left === EmptyContext.INSTANCE) {
                            // Here the interceptor was the only other entry, so the result is just
                            // the interceptor wrapped around the element.
                            result = CombinedContext(interceptor, result)
                        } else {
                            result = CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
                return result
            }
            9 -> {
                val scope = first as NodeState
                val state = second as SliderState

                val width = state.widthState.current()

                // A Boolean is stored rather than the orientation itself; the text state's value
                // must be an Orientation or the cast throws.
                val vertical = (state.textState.value as Orientation) == Orientation.Vertical
                val list = ArrayUtils.asList(arrayOf<Any?>(width, vertical))
                return list
            }
            10 -> {
                val scope = first as NodeState
                val holder = second as PredicateHolder
                // Every registered predicate is saved into savedValues, and that same map is
                // returned, so the holder's own map is changed in place.
                val savedValues = holder.savedValues
                val registries = holder.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // The metadata is scanned in groups of eight control bytes, one group per long;
                // lastIndex is the last group scanned, and a metadata array of fewer than two
                // longs means nothing is scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // Groups whose eight control bytes are all empty or deleted are skipped.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // For every group before lastIndex this yields 8; for group ==
                            // lastIndex the difference is 0, its inverse is -1, the top bit gives
                            // 1, and only 7 slots are read.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (offset in 0 until count) {
                                // A slot is visited only when its low control byte has the high
                                // bit clear; the shift below brings the next slot's byte down
                                // after each check.
                                if ((0xffL and slot) < 128L) {
                                    // The slot index is group * 8 + offset; for example, group 2
                                    // at offset 3 gives index 19 into keys and values.
                                    val index = (group shl 3) + offset
                                    val keyObject = keys[index]
                                    val contentMap = (values[index] as Predicate).save()
                                    // A predicate that saves nothing has its key removed, so an
                                    // entry left by an earlier save does not linger.
                                    if (contentMap.isEmpty()) {
                                        savedValues.remove(keyObject)
                                    } else {
                                        savedValues.put(keyObject, contentMap)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A group read with fewer than eight slots is the last one, so the
                            // scan stops there.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
                val result = if (savedValues.isNotEmpty()) savedValues else null
                return result
            }
            11 -> {
                val scope = first as NodeState
                // The scope is cast and the second argument is returned as is.
                return second
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                // Bit 0 of changed is passed on, and a value of 2 in the two low bits lets the
                // composer skip; when no work is needed the group is skipped.
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The icon is built once and kept in KeyEvents.cached, so later compositions
                    // reuse the same vector instead of rebuilding the path.
                    var icon = KeyEvents.cached
                    if (icon == null) {
                        // Builds a 24 by 24 vector named as an auto-mirrored rounded back arrow;
                        // the remaining flag and mask arguments are passed as given.
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Rounded.ArrowBack",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96
                        )
                        val fillType = ColorConstants.defaultFill
                        val brush = SolidColor(Color.Black)
                        val path = PathBuilder(0)
                        // The path commands trace the arrow outline inside that 24-unit viewport
                        // and close it at the end.
                        path.moveTo(19.0f, 11.0f)
                        path.horizontalLineTo(7.83f)
                        path.lineToRelative(4.88f, -4.88f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
                        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.lineToRelative(-6.59f, 6.59f)
                        path.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(6.59f, 6.59f)
                        path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                        path.lineTo(7.83f, 13.0f)
                        path.horizontalLineTo(19.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        icon = builder.build()
                        KeyEvents.cached = icon
                    }
                    // Emits the cached icon with a fixed label through the same composer.
                    TextLabel(icon, "رجوع", null, 0L, composer, 48, 12)
                } else {
                    // Skipping keeps the composer's group in step when nothing is emitted.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                // Unlike the other composable kinds, this one has no skip check, ignores the
                // incoming changed flags, and passes fresh flags built from 1 to renderScreen on
                // every call.
                renderScreen(ComposeUpdater.changedFlags(1), composer)
                return unit
            }
            14 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Emits a text card with a fixed label; kinds 14 to 28 share this shape and
                    // differ only in the text and the few arguments noted on them.
                    CardText("خطوة جديدة", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("كيف كانت؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // The label is looked up from string resources through the composer, and the
                    // flag passed is 0 instead of the 6 that the fixed-text kinds use.
                    CardText(StringResources.resolve(StringKeys.fieldLabel, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("هل تريد كتابة شيء؟ (اختياري)", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("\u0633\u064a\u064f\u062d\u0630\u0641 \u0645\u0639\u0647\u0627 \u0633\u062c\u0644 \u062c\u0644\u0633\u0627\u062a\u0647\u0627. \u0644\u0627 \u064a\u0645\u0643\u0646 \u0627\u0644\u062a\u0631\u0627\u062c\u0639.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("درجة جديدة", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("حذف هذه الدرجة؟", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("الرمز", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("الرمز", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    // Takes the error colour from the colours provided through RifqColorsLocal and
                    // passes 262138 rather than 262142 as the last argument.
                    CardText("الرمزان غير متطابقين", null, (composer.consume(RifqColorsLocal) as RifqColors).error, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("تأكيد الرمز", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            25 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("جهة اتصال", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("لا يمكن التراجع عن الحذف. صدّر نسخة احتياطية أولًا إذا كنت تحتاج سجلاتك.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            27 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("اختر الموعد", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    CardText("٨ أحرف على الأقل", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = first as Composer

                val changed = second as Int
                // Kinds without their own branch draw nothing but still honour the skip check.
                if (!composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
