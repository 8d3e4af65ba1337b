/*
 * Gathers several composable bodies behind one (Composer, changed) function, chosen by switchCase,
 * all built around a single MutableState<String>. Case 0 draws a send icon tinted by whether the
 * text is blank, and case 1 shows a length counter against 1200. Cases 2, 3 and 5 are text buttons
 * with remembered click actions. Case 4 and the default case each emit a column holding a text
 * field bound to the state plus a supporting note. Every body runs only when the composer allows,
 * otherwise skips to the group end, and creates each callback only once per slot.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.ComposeUpdater
import app.actions.ComposerDefaults
import app.callbacks.StateAction
import app.ui.support.ColorConstants
import app.graphics.SolidColor
import app.icons.SendIcon
import app.screens2.StateUpdater
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.material.Buttons
import app.material.ColorScheme
import app.material.ColorSchemeLocals
import app.material.Icons
import app.material.TextFields
import app.material.Texts
import app.material.Typography
import app.material.TypographyLocals
import app.text.StringUtils
import app.textinput.MaskedTransformation
import app.textstyle.TextAlignment
import app.ui.components.UiComponentsKt
import app.ui.node.ComposeSetter
import app.ui.support.Alignment
import app.ui.support.ModifierCompanion
import app.ui.support.ModifierMaterializer
import app.ui.support.ImageVectorBuilder
import app.ui.support.PathBuilder
import app.vector.SharedCalls
import app.vector.VectorDefaults

/**
 * textState is the single state that every body reads or passes to its callbacks; switchCase fixes
 * which body invoke runs.
 */
class ComposeContentLambda(
    @JvmField val textState: MutableState<String>,
    @JvmField val switchCase: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value1: Any?, value2: Any?): Any? {
        // The base modifier that case 4 and the default case materialize into their column nodes.
        val modifier = ModifierCompanion.instance
        // Each case compares rememberedValue() with this by identity, so its callback is built
        // only when the slot is still unset.
        val empty = ComposerDefaults.Empty
        when (switchCase) {
            0 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                // changed = 2 yields (2 and 3) == 2 and so a false second argument; 0 or 1 yield
                // true, the same check used by every case below.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The send icon is built once and cached.
                    var icon = SendIcon.cached
                    // SendIcon.cached is a shared static slot, so the build runs only while it is
                    // null; later compositions and other instances go straight to tinting.
                    if (icon == null) {
                        // The vector is declared 24 by 24 in both size and viewport, with
                        // autoMirror set.
                        val builder = ImageVectorBuilder(
                            "AutoMirrored.Rounded.Send", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = true
                        )
                        @Suppress("UNUSED_VARIABLE")
                        val defaultFillType = VectorDefaults.defaultFillType
                        val fill = SolidColor(ColorConstants.iconFill)
                        val path = PathBuilder(0)
                        // Coordinates are in the 24-unit viewport, and relative commands offset
                        // from the current point; e.g. lineToRelative(17.45, -7.48) from (3.4,
                        // 20.4) ends at (20.85, 12.92).
                        path.moveTo(3.4f, 20.4f)
                        path.lineToRelative(17.45f, -7.48f)
                        path.curveToRelative(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
                        path.lineTo(3.4f, 3.6f)
                        path.curveToRelative(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
                        path.lineTo(2.0f, 9.12f)
                        path.curveToRelative(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
                        path.lineTo(17.0f, 12.0f)
                        path.lineTo(2.87f, 13.88f)
                        path.curveToRelative(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
                        path.lineToRelative(0.01f, 4.61f)
                        path.curveToRelative(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, fill)
                        icon = builder.build()
                        SendIcon.cached = icon
                    }
                    val tint: Long
                    // Non-blank text takes the scheme's accent color and blank text the muted one.
                    // Each branch opens a replace group with its own key so the two are kept
                    // apart, and end(false) closes whichever was opened.
                    if (!StringUtils.isBlank(textState.value)) {
                        composer.startReplaceGroup(1816010887)
                        tint = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).accent
                    } else {
                        composer.startReplaceGroup(1816011654)
                        tint = (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).muted
                    }
                    composer.end(false)
                    Icons.icon(icon, "إرسال", null, tint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The counter re-reads textState.value on each composition; e.g. 37 characters
                    // show "37/1200". This case only displays the limit.
                    Texts.text(
                        SharedCalls.concat(textState.value.length, "/1200"), null,
                        (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).muted,
                        0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262138
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The StateAction is remembered on first composition, so the button keeps the
                    // same click lambda across recompositions.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = StateAction(textState, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ChatStrings.textButtonLabel, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same pattern as case 2, with a different StateAction selector and label, and
                    // its own remembered slot.
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        onClick = StateAction(textState, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ChatStrings.secondTextButtonLabel, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The column spaces children 8 apart and aligns them with
                    // Alignment.columnHorizontal. The node is created on insert or reused, then
                    // gets its policy, locals, key hash and modifier in that order, as in the
                    // other node-emitting bodies.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(8), Alignment.columnHorizontal, composer, 6
                    )
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeSetter.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeSetter.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeSetter.setLocalMap)
                    val setHash = ComposeSetter.setCompositeKeyHash
                    // The key hash is written only for a new node or when the remembered value
                    // differs.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        SharedCalls.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeSetter.setModifier)
                    val value = textState.value
                    var onValueChange = composer.rememberedValue()
                    // The field takes its value from textState on every composition and reports
                    // edits only through this remembered StateUpdater.
                    if (onValueChange === empty) {
                        onValueChange = StateUpdater(textState, 22)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // A new MaskedTransformation is created on each composition of this case.
                    TextFields.outlinedTextField(
                        value, onValueChange as (Any?) -> Unit, null, false, null,
                        ChatStrings.passwordFieldLabel, null, null, false, MaskedTransformation(),
                        null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8241084
                    )
                    // The note's style and color are both read from composition locals here, so
                    // theme changes show on the next recomposition.
                    val style = (composer.consume(TypographyLocals.localTypography) as Typography).supportingStyle
                    Texts.text(
                        "احفظ كلمة المرور في مكان آمن. لا يمكن فتح النسخة بدونها.", null,
                        (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).muted,
                        0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 131066
                    )
                    // Closes the column node after both the field and the note have been emitted
                    // inside it.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === empty) {
                        // Same remembered-callback pattern as cases 2 and 3, with its own selector
                        // and label.
                        onClick = StateAction(textState, 29)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as () -> Unit, null, false, null, null, null,
                        ChatStrings.thirdTextButtonLabel, composer, 805306374, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = value1 as Composer
                val changed = value2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The default case builds the same column as case 4 but uses a labeled text
                    // field and a differently aligned note.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangements.spacedBy(8), Alignment.columnHorizontal, composer, 6
                    )
                    val hashCode = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = ComposeSetter.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeSetter.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeSetter.setLocalMap)
                    val setHash = ComposeSetter.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        SharedCalls.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeSetter.setModifier)
                    val value = textState.value
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === empty) {
                        // This updater has its own selector, separate from case 4's, and is
                        // likewise created only once per slot.
                        onValueChange = StateUpdater(textState, 28)
                        composer.updateRememberedValue(onValueChange)
                    }
                    UiComponentsKt.labeledTextField(
                        "عنوان قصير", value, onValueChange as (Any?) -> Unit, null, 1, 80,
                        "يساعدك تلاقيها بسرعة بعدين", composer, 1794438, 8
                    )
                    val style = (composer.consume(TypographyLocals.localTypography) as Typography).supportingStyle
                    Texts.text(
                        "العنوان نص عادي محفوظ مشفّر مع باقي بياناتك.", null,
                        (composer.consume(ColorSchemeLocals.localColorScheme) as ColorScheme).muted,
                        0L, 0L, TextAlignment(5), 0L, 0, false, 0, 0, style, composer, 6, 130042
                    )
                    // Closes the column node opened by startReusableNode after both children are
                    // emitted.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
