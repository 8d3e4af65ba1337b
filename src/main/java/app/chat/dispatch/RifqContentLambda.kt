/*
 * Implements one three-argument function object whose kind field selects among seven composable
 * bodies, each receiving a scope or modifier, a ComposeContext and an int of change flags, with
 * first and second holding captured values. Kinds 0 and 5 return a UiModifier: a pointer-input
 * modifier that tracks a press, and a modifier built from an animated position. Kinds 1 through 4
 * draw card content: a contact row, a labelled row with an icon button, and two layouts for a
 * WorryEntry. The default kind fills and renders a reused ContentBuilder. Every body caches
 * objects with the same rememberedValue/updateRememberedValue pattern and rebuilds them when their
 * inputs report changed.
 */
package app.chat.dispatch

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.Animator
import checks.Requirements
import compat.KeyHashHelper
import content.ContentBuilder
import content.ContentSpec
import coroutines.JobScope
import geometry.OffsetBox
import gestures.GestureTarget
import layout.Arrangements
import app.soldalia.ui.CardScope
import layout.ColumnPolicies
import layout.EffectSetup
import layout.RowPolicies
import material.Buttons
import material.ColorLocals
import material.ColorPalette
import material.Texts
import material.TypeScale
import material.TypographyLocals
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import modifier.UiModifier
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.WorryEntry
import node.NodeFactory
import pointer.PointerInputs
import runtime.ComposeContext
import runtime.EffectBody
import runtime.EmptyValues
import runtime.MutableValue
import runtime.ReadableState
import runtime.StateEffects
import screens.ClickLambda
import screens.ScreenContent
import screens.ValueLambda
import selection.MagnifierDefaults
import selection.StateReader
import snapshots.StateList
import widgets.AppButtons
import java.text.DateFormat
import java.util.Date

/**
 * The meaning of first and second depends on kind, and every cast in invoke assumes the caller
 * paired them correctly; a mismatch fails with ClassCastException at the cast.
 */
class RifqContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the same three values in the order second, first, kind and forwards them to the
     * primary constructor; here first must be a one-argument function or null.
     */
    constructor(second: Any?, first: ((Any?) -> Any?)?, kind: Int) : this(kind, first, second)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (kind) {
            0 -> {
                // The receiver is only type-checked and the flags in arg3 are cast but unused; the
                // modifier this kind returns starts from EmptyModifier.
                arg1 as UiModifier?
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                val target = second as GestureTarget?
                composer.startReplaceGroup(-102778667)
                // A value identical to EmptyValues.Empty means nothing is cached yet, so the
                // coroutine scope is created on the first pass and kept afterwards.
                var scopeValue = composer.rememberedValue()
                val empty = EmptyValues.Empty
                if (scopeValue === empty) {
                    scopeValue = StateEffects.createScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as JobScope
                var pressValue = composer.rememberedValue()
                if (pressValue === empty) {
                    // The press state starts as null and is kept across compositions; the setup
                    // object and the pointer handler both receive this same instance.
                    pressValue = StateEffects.newState(null)
                    composer.updateRememberedValue(pressValue)
                }
                val pressState = pressValue as MutableValue
                // rememberUpdated turns the callback in first into the value the handler receives;
                // the handler is rebuilt below when this value reports changed.
                val latestCallback = StateEffects.rememberUpdated(first as ((Any?) -> Any?)?, composer)
                val targetChanged = composer.changed(target)
                var setupValue = composer.rememberedValue()
                // The setup object depends only on pressState and target, so it is rebuilt when
                // target changes or on the first pass.
                if (targetChanged || setupValue === empty) {
                    setupValue = EffectSetup(10, pressState, target)
                    composer.updateRememberedValue(setupValue)
                }
                // target is passed as the effect's key together with the setup object.
                StateEffects.disposableEffect(target, setupValue as (Any?) -> Any?, composer)
                // The non-short-circuit or makes every changed call run on each pass, so the later
                // checks still run when the first one is already true.
                val inputsChanged = composer.changedInstance(coroutineScope) or composer.changed(target) or
                        composer.changed(latestCallback)
                var handlerValue = composer.rememberedValue()
                if (inputsChanged || handlerValue === empty) {
                    // The handler captures the scope, the press state, target and the updated
                    // callback, so it is rebuilt whenever any of the checked inputs changes.
                    handlerValue = GesturePointerHandler(coroutineScope, pressState, target, latestCallback)
                    composer.updateRememberedValue(handlerValue)
                }
                val handler = handlerValue as PointerInputEventHandler
                // target also serves as the pointerInput key next to the handler.
                val result = PointerInputs.pointerInput(EmptyModifier.INSTANCE, target, handler)
                composer.endGroup(false)
                return result
            }
            1 -> {
                arg1 as CardScope
                val composer = arg2 as ComposeContext
                val flags = (arg3 as Number).toInt()
                // Bit 0 of flags is one argument. The other argument is false only when bits 0 and
                // 4 read exactly 0x10: flags 16 gives (16 and 0x11) = 16 and false, while 17 gives
                // 17 and true. When shouldRun returns false, the else branch skips the whole
                // group.
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val base = EmptyModifier.INSTANCE
                    val rowModifier = SizeKt.fillMaxWidth(base, 1.0f)
                    val rowArrangement = Arrangements.rowArrangement
                    val rowAlignment = Alignments.rowAlignment
                    // For this kind, first must be a SafetyContact and second a Context or null.
                    val contact = first as SafetyContact
                    val context = second as Context?
                    // Row: contact details on the left, call button on the right
                    val rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 54)
                    // Each emitted node follows the same sequence: it computes the key hash,
                    // locals and materialized modifier, and starts a reusable node. It creates the
                    // node when inserting and reuses it otherwise, then sets the measure policy,
                    // locals, key hash and modifier.
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    val createNode = NodeFactory.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeFactory.setMeasurePolicy
                    StateEffects.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeFactory.setLocals
                    StateEffects.setNodeValue(composer, rowLocals, setLocals)
                    val setKeyHash = NodeFactory.setKeyHash
                    // The key hash is written only when a node is being inserted or the cached
                    // hash differs, so an unchanged key skips the update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashHelper.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = NodeFactory.setModifier
                    StateEffects.setNodeValue(composer, rowMaterialized, setModifier)
                    if (!(1.0f > 0.0)) {
                        Requirements.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // With fill set to true, the column takes the whole share its weight gives it
                    // rather than only what its content needs.
                    val weight = LayoutWeightElement(1.0f, true)
                    // Column with name and phone, taking the remaining width
                    val columnPolicy = ColumnPolicies.measurePolicy(
                        Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0
                    )
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocals()
                    // The column's modifier is the weight element alone, materialized against the
                    // current composer.
                    val columnMaterialized = Materializer.materialize(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    StateEffects.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    StateEffects.setNodeValue(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        KeyHashHelper.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    StateEffects.setNodeValue(composer, columnMaterialized, setModifier)
                    val name = contact.name
                    val typography = TypographyLocals.localTypography
                    Texts.text(
                        name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeScale).titleSmall, composer, 0, 131070
                    )
                    // Each branch opens a replace group with its own key, so switching between a
                    // blank and a non-blank phone swaps the group instead of reusing the other
                    // branch's content.
                    if (!contact.phone.isBlank()) {
                        composer.startReplaceGroup(1361485109)
                        val phone = contact.phone
                        val phoneStyle = (composer.consume(typography) as TypeScale).bodySmall
                        Texts.text(
                            phone, null, (composer.consume(ColorLocals.localColors) as ColorPalette).mutedText,
                            0L, 0L, null, 0L, 0, false, 0, 0, phoneStyle, composer, 0, 131066
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1361746470)
                        composer.endGroup(false)
                    }
                    // Closes the column node started before the name. The later endGroup(true)
                    // closes the row, so the two calls must stay in this nested order.
                    composer.endGroup(true)
                    // The call button repeats the blank check, so a contact without a phone shows
                    // only its name, with an empty group in the button's place.
                    if (!contact.phone.isBlank()) {
                        composer.startReplaceGroup(282817026)
                        // The click object is rebuilt when the context instance or the contact
                        // changes; ClickLambda with kind 2 captures both.
                        val callChanged = composer.changedInstance(context) or composer.changed(contact)
                        var callValue = composer.rememberedValue()
                        if (callChanged || callValue === EmptyValues.Empty) {
                            callValue = ClickLambda(2, contact, context)
                            composer.updateRememberedValue(callValue)
                        }
                        // The button receives the escaped label, a width of 120 on the base
                        // modifier and this cached click object.
                        val onCall = callValue as () -> Any?
                        AppButtons.actionButton(
                            390, 8, composer, "\u0627\u062a\u0635\u0627\u0644",
                            SizeKt.width(base, 120), onCall, false
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(283088028)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                } else {
                    // Skipping leaves the previously emitted row and its children in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                arg1 as CardScope
                val composer = arg2 as ComposeContext
                val flags = (arg3 as Number).toInt()
                // Uses the same skip test on flags as kind 1.
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val rowModifier = SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
                    val rowArrangement = Arrangements.rowArrangement
                    val rowAlignment = Alignments.rowAlignment
                    // For this kind, first must be the label String and second a StateList or
                    // null.
                    val label = first as String
                    val target = second as StateList?
                    val rowPolicy = RowPolicies.measurePolicy(rowArrangement, rowAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = Materializer.materialize(composer, rowModifier)
                    val createNode = NodeFactory.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    StateEffects.setNodeValue(composer, rowPolicy, NodeFactory.setMeasurePolicy)
                    StateEffects.setNodeValue(composer, locals, NodeFactory.setLocals)
                    val setKeyHash = NodeFactory.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    StateEffects.setNodeValue(composer, materialized, NodeFactory.setModifier)
                    val labelStyle = (composer.consume(TypographyLocals.localTypography) as TypeScale).bodyMedium
                    if (!(1.0f > 0.0)) {
                        Requirements.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // The label carries the weight modifier, so it fills the row up to the icon
                    // button.
                    Texts.text(
                        label, LayoutWeightElement(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        labelStyle, composer, 0, 131068
                    )
                    // The click object captures the list and the label and is rebuilt when either
                    // changes.
                    val removeChanged = composer.changed(target) or composer.changed(label)
                    var removeValue = composer.rememberedValue()
                    if (removeChanged || removeValue === EmptyValues.Empty) {
                        removeValue = ValueLambda(1, label, target)
                        composer.updateRememberedValue(removeValue)
                    }
                    // ScreenContent.iconButtonContent supplies the button's content; the row node
                    // is closed right after it.
                    Buttons.iconButton(
                        removeValue as () -> Any?, null, false, null, null, null,
                        ScreenContent.iconButtonContent, composer, 805306368, 510
                    )
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                arg1 as CardScope
                val composer = arg2 as ComposeContext
                val flags = (arg3 as Number).toInt()
                // The entry is cast before the skip test, so a wrong first value fails even on
                // skipped passes.
                val entry = first as WorryEntry
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    Texts.text(
                        entry.worry, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypographyLocals.localTypography) as TypeScale).bodyLarge,
                        composer, 0, 131070
                    )
                    val entryChanged = composer.changed(entry)
                    val selected = second as MutableValue?
                    var sortValue = composer.rememberedValue()
                    // Only entry is checked for changes. The MutableValue in second is captured
                    // when the lambda is built and is kept until entry changes.
                    if (entryChanged || sortValue === EmptyValues.Empty) {
                        sortValue = ClickLambda(9, entry, selected)
                        composer.updateRememberedValue(sortValue)
                    }
                    // The action button takes the escaped label and no modifier.
                    AppButtons.actionButton(
                        6, 12, composer,
                        "\u0627\u0641\u0631\u0632 \u0647\u0630\u0627 \u0627\u0644\u0628\u0646\u062f", null,
                        sortValue as () -> Any?, false
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                arg1 as CardScope
                val composer = arg2 as ComposeContext
                val flags = (arg3 as Number).toInt()
                // For this kind, first is the callback and second the entry, the reverse of kind
                // 3.
                val onDelete = first as ((Any?) -> Any?)?
                val entry = second as WorryEntry
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    val worry = entry.worry
                    val typography = TypographyLocals.localTypography
                    Texts.text(
                        worry, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typography) as TypeScale).bodyLarge, composer, 0, 131070
                    )
                    // Formats createdAt, read as milliseconds since the epoch, with the default
                    // locale's short date and short time styles. A new formatter is obtained on
                    // each run of this body.
                    val dateTimeInstance = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                    val createdAt = entry.createdAt
                    val formatted = dateTimeInstance.format(Date(createdAt))
                    val dateStyle = (composer.consume(typography) as TypeScale).bodySmall
                    Texts.text(
                        formatted, null, (composer.consume(ColorLocals.localColors) as ColorPalette).mutedText,
                        0L, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 131066
                    )
                    // The delete click object captures both the callback and the entry and is
                    // rebuilt when either changes.
                    val deleteChanged = composer.changed(onDelete) or composer.changed(entry)
                    var deleteValue = composer.rememberedValue()
                    if (deleteChanged || deleteValue === EmptyValues.Empty) {
                        deleteValue = ClickLambda(10, onDelete, entry)
                        composer.updateRememberedValue(deleteValue)
                    }
                    AppButtons.textButton("\u062d\u0630\u0641", deleteValue as () -> Any?, null, composer, 6, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                arg1 as UiModifier?
                val composer = arg2 as ComposeContext
                (arg3 as Number).toInt()
                composer.startReplaceGroup(759876635)
                // second supplies the position the animation follows, and first turns a value
                // reader into the returned modifier.
                val positionSource = second as (() -> Any?)?
                var derivedValue = composer.rememberedValue()
                val empty = EmptyValues.Empty
                // The derived state is created once and never rebuilt, so it keeps reading through
                // the positionSource captured on the first pass.
                if (derivedValue === empty) {
                    derivedValue = StateEffects.derivedOf(positionSource)
                    composer.updateRememberedValue(derivedValue)
                }
                val targetPosition = derivedValue as ReadableState
                var animatorValue = composer.rememberedValue()
                // The animator is created once, starting at the derived position's current value;
                // its converter and visibility threshold come from MagnifierDefaults.
                if (animatorValue === empty) {
                    val packed = (targetPosition.value as OffsetBox).packed
                    val initial = OffsetBox(packed)
                    val converter = MagnifierDefaults.offsetConverter
                    val threshold = MagnifierDefaults.visibilityThreshold
                    val thresholdBox = OffsetBox(threshold)
                    animatorValue = Animator(initial, converter, thresholdBox, 8)
                    composer.updateRememberedValue(animatorValue)
                }
                val animator = animatorValue as Animator
                // The effect body holds the derived target and the animator and is rebuilt only
                // when the animator instance changes; the launched effect itself is keyed by Unit.
                val animatorChanged = composer.changedInstance(animator)
                var effectValue = composer.rememberedValue()
                if (animatorChanged || effectValue === empty) {
                    effectValue = EffectBody(targetPosition, animator, null, 15)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as (Any?, Any?) -> Any?
                StateEffects.launchedEffect(composer, Unit, effect)
                // The reader wraps the animator's state, so the modifier factory receives a
                // function to call rather than a copy of the current offset.
                val animationState = animator.state
                val modifierFactory = first as (Any?) -> Any?
                val stateChanged = composer.changed(animationState)
                var readerValue = composer.rememberedValue()
                if (stateChanged || readerValue === empty) {
                    readerValue = StateReader(animationState, 0)
                    composer.updateRememberedValue(readerValue)
                }
                // The factory's result is returned after the group is closed, and the cast allows
                // it to be null.
                val result = modifierFactory.invoke(readerValue as () -> Any?) as UiModifier?
                composer.endGroup(false)
                return result
            }
            else -> {
                arg1 as CardScope?
                val composer = arg2 as ComposeContext
                val flags = (arg3 as Number).toInt()
                if (composer.shouldRun(flags and 1, (flags and 0x11) != 16)) {
                    // The builder is created on the first pass and reused on every later run.
                    var builderValue = composer.rememberedValue()
                    if (builderValue === EmptyValues.Empty) {
                        builderValue = ContentBuilder()
                        composer.updateRememberedValue(builderValue)
                    }
                    val builder = builderValue as ContentBuilder
                    val content = first as (Any?) -> Any?
                    val spec = second as ContentSpec?
                    // The builder is reused, so it is emptied before collecting again
                    builder.items.clear()
                    // content fills the builder's items, and render then draws them with the spec
                    // from second, which may be null.
                    content.invoke(builder)
                    builder.render(spec, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
