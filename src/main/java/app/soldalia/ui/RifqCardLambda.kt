/*
 * Groups several composable bodies under one three-argument function type. invoke switches on
 * kind, casts second to ComposerImpl and casts captured to whatever the chosen body needs, so a
 * kind paired with the wrong captured value fails with a ClassCastException. Kinds 0, 1, 2 and 12
 * run inside a replace group and return a modifier built from remembered objects. The other kinds
 * read third as change flags, then either emit content or skip to the group end, and return Unit.
 * Each rememberedValue call reads the next slot, so within a body the order and number of remember
 * steps must stay the same on every composition.
 */
package app.soldalia.ui

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.layout
import app.briviren.ArticleSection
import blocks.LayoutBlock
import checks.throwIllegalArgumentException
import coloring.ProvideColor
import decor.ColoredSlot
import font.FontFamilyResolver
import font.FontFamilyResolverImpl
import font.FontWeight
import graphics.Color
import java.text.DateFormat
import java.util.Date
import material.ColorScheme
import material.LocalColorScheme
import material.LocalTypography
import material.Text
import material.Typography
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.WorryEntry
import node.ComposeUiNode
import palette.mutedColor
import palette.successColor
import platform.LocalDensity
import platform.LocalFontFamilyResolver
import platform.LocalLayoutDirection
import app.ui.functional.ClickAction
import androidx.compose.runtime.Composer
import runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.State
import runtime.mutableStateOf
import runtime.updateNode
import selection.TabStateOwner
import selection.TextFieldSelectionManager
import text.TextStyle
import text.resolveDefaults
import textfield.MagnifierFactory
import textfield.TextFieldSize
import textfield.computeSizeForDefaultText
import theme.Palette
import ui.Alignment
import ui.Modifier
import ui.composed
import ui.materializeModifier
import unit.Density
import unit.IntSize
import unit.LayoutDirection

/** Composable lambda bodies; [kind] selects the body and [captured] holds its captured value. */
class RifqCardLambda(val kind: Int, val captured: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Only kinds 9 and 12 read first, as a Color and a Modifier respectively; every branch treats
     * second as the composer.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = second as ComposerImpl
                composer.startReplaceGroup(-1608161351)
                val block = captured as (Any?) -> Any?
                val blockChanged = composer.changed(block)
                // Every remember step in this class follows one pattern: check the input with
                // changed (or changedInstance), then build and store a new object only if that
                // input changed or the slot still holds Composer.Empty on first composition;
                // otherwise the stored instance is reused.
                var remembered = composer.rememberedValue()
                if (blockChanged || remembered === Composer.Empty) {
                    remembered = ConsumedInsetsModifier(block)
                    composer.updateRememberedValue(remembered)
                }
                val consumedInsetsModifier = remembered as ConsumedInsetsModifier
                // end(false) closes the replace group opened above; each startReplaceGroup in
                // these bodies must be paired with one end before the branch returns.
                composer.end(false)
                consumedInsetsModifier
            }
            1 -> {
                val composer = second as ComposerImpl
                composer.startReplaceGroup(-1415685722)
                val insets = captured as WindowInsets
                // changed compares the insets with the value recorded last time, so an equal
                // WindowInsets keeps the existing InsetsPaddingModifier and a different one
                // produces a new one.
                val insetsChanged = composer.changed(insets)
                var remembered = composer.rememberedValue()
                if (insetsChanged || remembered === Composer.Empty) {
                    remembered = InsetsPaddingModifier(insets)
                    composer.updateRememberedValue(remembered)
                }
                val paddingModifier = remembered as InsetsPaddingModifier
                composer.end(false)
                paddingModifier
            }
            2 -> {
                // Minimum size of a text field for the captured style.
                val composer = second as ComposerImpl
                composer.startReplaceGroup(1582736677)
                // Density, font resolver and layout direction are read from composition locals, so
                // a new value for any of them reaches this body on the next recomposition.
                val density = composer.consume(LocalDensity) as Density
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                val style = captured as TextStyle
                // Uses a non-short-circuit or so both changed calls always run; each call records
                // its value in a slot, and skipping one would shift every slot read after it.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var rememberedStyle = composer.rememberedValue()
                if (styleChanged || rememberedStyle === Composer.Empty) {
                    // resolveDefaults fills unset fields of the style for the current direction;
                    // the result is cached and recomputed only when the style or the direction
                    // ordinal changes.
                    rememberedStyle = resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(rememberedStyle)
                }
                val resolvedStyle = rememberedStyle as TextStyle
                val fontsChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var rememberedTypeface = composer.rememberedValue()
                if (fontsChanged || rememberedTypeface === Composer.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    val fontFamily = spanStyle.fontFamily
                    val fontWeight = spanStyle.fontWeight
                    // A missing weight falls back to FontWeight.Normal and a missing font style to
                    // 0 before the resolver is called.
                    val weight = fontWeight ?: FontWeight.Normal
                    val fontStyle = spanStyle.fontStyle
                    val styleValue = fontStyle?.value ?: 0
                    val fontSynthesis = spanStyle.fontSynthesis
                    val synthesisValue = fontSynthesis?.value ?: 65535
                    // resolve returns a State, which is remembered; the font lookup is redone only
                    // when the resolver or the resolved style changes, while its current value is
                    // read again below on every pass.
                    rememberedTypeface = (fontFamilyResolver as FontFamilyResolverImpl)
                        .resolve(fontFamily, weight, styleValue, synthesisValue)
                    composer.updateRememberedValue(rememberedTypeface)
                }
                val typeface = rememberedTypeface as State
                var rememberedSize = composer.rememberedValue()
                // Created only on first composition, with no change key; later changes to its
                // inputs are written into this same object by the check that follows.
                if (rememberedSize === Composer.Empty) {
                    val value = typeface.value
                    val newSize = TextFieldSize()
                    rememberedSize = newSize
                    newSize.layoutDirection = layoutDirection
                    newSize.density = density
                    newSize.fontFamilyResolver = fontFamilyResolver
                    newSize.resolvedStyle = style
                    newSize.typeface = value
                    newSize.minSize = computeSizeForDefaultText(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(rememberedSize)
                }
                val minSize = rememberedSize as TextFieldSize
                val value = typeface.value
                // Compares the five inputs stored on the TextFieldSize with the current ones and,
                // if any differs, rewrites all five and recomputes minSize. Because the object is
                // changed in place, its identity stays the same, so changedInstance below keeps
                // returning false and the remembered LayoutBlock, which holds this same instance,
                // is kept.
                if (layoutDirection != minSize.layoutDirection || density != minSize.density ||
                    fontFamilyResolver != minSize.fontFamilyResolver ||
                    resolvedStyle != minSize.resolvedStyle || value != minSize.typeface
                ) {
                    minSize.layoutDirection = layoutDirection
                    minSize.density = density
                    minSize.fontFamilyResolver = fontFamilyResolver
                    minSize.resolvedStyle = resolvedStyle
                    minSize.typeface = value
                    minSize.minSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
                }
                val sizeChanged = composer.changedInstance(minSize)
                var measureBlock = composer.rememberedValue()
                if (sizeChanged || measureBlock === Composer.Empty) {
                    measureBlock = LayoutBlock(2, minSize)
                    composer.updateRememberedValue(measureBlock)
                }
                // Wraps the remembered measure block in Modifier.layout; this modifier is what the
                // branch returns.
                val layoutModifier = Modifier.layout(measureBlock as (Any?, Any?, Any?) -> Any?)
                composer.end(false)
                layoutModifier
            }
            3 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                // shouldExecute decides from bits of the changed flags whether to emit the card;
                // if it does not, skipToGroupEnd moves past the content recorded on the previous
                // composition.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    val horizontalArrangement = Arrangement.Center
                    val verticalAlignment = Alignment.CenterVertically
                    val task = captured as ActivityTask
                    // Builds a full-width row, centred on both axes. Its first child is a column
                    // with weight 1 holding the title and category, and its second child is the
                    // pleasure and mastery line.
                    val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materializeModifier(rowModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the row's layout node: while inserting, a new node comes from the
                    // factory, otherwise the existing node is reused. updateNode then applies the
                    // measure policy, the composition locals and the materialized modifier to it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    updateNode(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    updateNode(composer, rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied only on insertion or when it differs from
                    // the remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    updateNode(composer, materializedRow, setModifier)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // With fill set to true, the column takes the whole width its weight gives it,
                    // which is the part the score text leaves free.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materializeModifier(weightElement)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, columnPolicy, setMeasurePolicy)
                    updateNode(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setKeyHash)
                    }
                    updateNode(composer, materializedColumn, setModifier)
                    // The title is shown with a check-mark prefix in titleSmall, and the category
                    // follows in the muted colour with labelSmall.
                    val title = "✓ " + task.title
                    val typographyLocal = LocalTypography
                    Text(
                        title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 131070,
                    )
                    val category = task.category
                    val labelSmall = (composer.consume(typographyLocal) as Typography).labelSmall
                    Text(
                        category, null, mutedColor(composer), 0L, 0L, null, 0L, 0, false, 0, 0,
                        labelSmall, composer, 0, 131066,
                    )
                    // This end(true) closes the column node, so the score text after it becomes
                    // the row's second child; the end(true) at the bottom closes the row.
                    composer.end(true)
                    // A null score is shown as "-", so the line always shows both values; for
                    // example, pleasure 7 and mastery null give a line with 7 and "-".
                    val pleasure = task.pleasure ?: "-"
                    val mastery = task.mastery ?: "-"
                    val scores = "متعة $pleasure · إنجاز $mastery"
                    val labelMedium = (composer.consume(typographyLocal) as Typography).labelMedium
                    Text(
                        scores, null, successColor(composer), 0L, 0L, null, 0L, 0, false, 0, 0,
                        labelMedium, composer, 0, 131066,
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                val section = captured as ArticleSection
                // Shows the section title, then each paragraph, then each point; an empty list
                // adds nothing for its part.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Text(
                        section.title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(LocalTypography) as Typography).titleMedium, composer, 0, 131070,
                    )
                    // Keeps all paragraph Text calls under one group key, so a change in the
                    // paragraph count is contained within this group.
                    composer.startReplaceGroup(1738617737)
                    for (paragraph in section.paragraphs) {
                        val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
                        Text(
                            paragraph, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            0L, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 131066,
                        )
                    }
                    composer.end(false)
                    for (point in section.points) {
                        // Each point becomes its own line with a bullet prefix, e.g. point "rest"
                        // is shown as "• rest".
                        val bullet = "• $point"
                        val bodyMedium = (composer.consume(LocalTypography) as Typography).bodyMedium
                        Text(
                            bullet, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                            0L, 0L, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 131066,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                val record = captured as ThoughtRecord
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val emotion = record.emotion
                    val typographyLocal = LocalTypography
                    Text(
                        emotion, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 131070,
                    )
                    val automaticThought = record.automaticThought
                    val bodyMedium = (composer.consume(typographyLocal) as Typography).bodyMedium
                    Text(
                        automaticThought, null, mutedColor(composer), 0L, 0L, null, 0L, 0, false, 0, 0,
                        bodyMedium, composer, 0, 131066,
                    )
                    // Shows intensityBefore and intensityAfter side by side in one label, in that
                    // order.
                    val intensity = "الشدة ${record.intensityBefore} ← ${record.intensityAfter}"
                    val labelMedium = (composer.consume(typographyLocal) as Typography).labelMedium
                    val intensityColor: Long
                    // Relief above zero colours the intensity line with the success colour, while
                    // zero or negative relief uses the muted colour. Each branch opens its own
                    // replace group, so switching between them replaces the group's content rather
                    // than reusing slots written by the other branch.
                    if (record.relief > 0) {
                        composer.startReplaceGroup(-2104004769)
                        intensityColor = successColor(composer)
                    } else {
                        composer.startReplaceGroup(-2104003971)
                        intensityColor = mutedColor(composer)
                    }
                    composer.end(false)
                    Text(
                        intensity, null, intensityColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        labelMedium, composer, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                val entry = captured as OcdCycleEntry
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val trigger = entry.trigger
                    val typographyLocal = LocalTypography
                    Text(
                        trigger, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 131070,
                    )
                    val anxiety = "مستوى القلق ${entry.anxietyLevel}/١٠"
                    // The anxiety line uses bodySmall and the colour scheme's onSurfaceVariant, so
                    // it reads as secondary to the trigger title above it.
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    Text(
                        anxiety, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 131066,
                    )
                    val alternativeResponse = entry.alternativeResponse
                    // A blank alternative response (empty or whitespace only) is replaced by fixed
                    // placeholder text, so the prefix is never shown on its own.
                    Text(
                        "الاستجابة البديلة: " +
                            (if (alternativeResponse.isBlank()) "لم تُكتب" else alternativeResponse),
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).bodySmall, composer, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                val result = captured as ScreeningResult
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val displayName = result.type.displayName
                    val typographyLocal = LocalTypography
                    Text(
                        displayName, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 131070,
                    )
                    // Style constant 2 is DateFormat.MEDIUM, which uses the default locale, and
                    // createdAt is passed to Date(Long) as milliseconds since the epoch.
                    val dateInstance = DateFormat.getDateInstance(2)
                    val createdAt = result.createdAt
                    // The summary is the formatted date, a separator, a label and then the score,
                    // all in one string.
                    val summary = dateInstance.format(Date(createdAt)) + " · النتيجة " + result.score
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    Text(
                        summary, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant,
                        0L, 0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 131066,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                val entry = captured as WorryEntry
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val worry = entry.worry
                    val typographyLocal = LocalTypography
                    Text(
                        worry, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(typographyLocal) as Typography).titleSmall, composer, 0, 131070,
                    )
                    val controllable = entry.controllable
                    // controllable is compared with true, so both false and null give the second
                    // status text and, further below, the onSurfaceVariant colour.
                    val status = if (controllable == true) {
                        "يمكن اتخاذ خطوة"
                    } else {
                        "خارج سيطرتي الآن"
                    }
                    val bodySmall = (composer.consume(typographyLocal) as Typography).bodySmall
                    val statusColor: Long
                    if (entry.controllable == true) {
                        composer.startReplaceGroup(159833547)
                        // Picks the accent that stays readable on the background's luminance.
                        val background = (composer.consume(LocalColorScheme) as ColorScheme).background
                        // If the background's three channels all read 1.0, the weighted sum is
                        // 0.299 + 0.587 + 0.114 = 1.0, which is not below 0.5, so AccentOnLight is
                        // chosen. If all three read 0, the sum is 0 and AccentOnDark is chosen.
                        val red = Color.red(background) * 0.299f
                        val green = Color.green(background) * 0.587f + red
                        statusColor = if (Color.blue(background) * 0.114f + green < 0.5f) {
                            Palette.AccentOnDark
                        } else {
                            Palette.AccentOnLight
                        }
                    } else {
                        composer.startReplaceGroup(159834345)
                        statusColor = (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant
                    }
                    composer.end(false)
                    Text(
                        status, null, statusColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        bodySmall, composer, 0, 131066,
                    )
                    // Both branches open and close a replace group, with an empty one when
                    // nextStep is blank, so when nextStep toggles between blank and filled only
                    // the group key changes.
                    if (!entry.nextStep.isBlank()) {
                        composer.startReplaceGroup(659982496)
                        Text(
                            "الخطوة: " + entry.nextStep, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(typographyLocal) as Typography).bodyMedium, composer, 0, 131070,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(660103582)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val color = (first as Color).value
                val composer = second as ComposerImpl
                var changed = (third as Number).toInt()
                // If neither bit under mask 6 is set in changed, the code asks the composer
                // whether color changed and records 4 if it did or 2 if it did not; otherwise the
                // bits from the caller are kept as they are.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(color)) 4 else 2
                }
                // This skip test uses mask 0x13 and value 18 instead of 0x11 and 16, so the color
                // bits settled just above also count toward skipping.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // The flag bits are shifted left by three and masked with 0x70, and the result
                    // is passed to ProvideColor as its own changed value, together with the
                    // captured slot's content.
                    ProvideColor((captured as ColoredSlot).content, color, composer, (changed shl 3) and 0x70)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Draws the captured Drawable with fixed flags 48, under the same skip test as
                    // the card bodies.
                    DrawableIcon(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Draws the icon taken from the captured RemoteAction, under the same skip
                    // test.
                    AndroidIcon((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val modifier = first as Modifier
                val composer = second as ComposerImpl
                val manager = captured as TextFieldSelectionManager
                // Builds a magnifier modifier on top of the incoming modifier; the two remembered
                // callbacks below share the size state created first.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(LocalDensity) as Density
                var rememberedSize = composer.rememberedValue()
                if (rememberedSize === Composer.Empty) {
                    // The size state starts at IntSize(0L) and is created only once, so it
                    // survives changes of manager and density and both callbacks keep using the
                    // same state.
                    rememberedSize = mutableStateOf(IntSize(0L))
                    composer.updateRememberedValue(rememberedSize)
                }
                val magnifierSize = rememberedSize as MutableState
                val managerChanged = composer.changedInstance(manager)
                var rememberedCenter = composer.rememberedValue()
                if (managerChanged || rememberedCenter === Composer.Empty) {
                    // Rebuilt only when a different manager instance arrives, since
                    // changedInstance compares by identity; it holds the manager and the shared
                    // size state.
                    rememberedCenter = ClickAction(22, manager, magnifierSize)
                    composer.updateRememberedValue(rememberedCenter)
                }
                val magnifierCenter = rememberedCenter as () -> Any?
                val densityChanged = composer.changed(density)
                var rememberedCallback = composer.rememberedValue()
                if (densityChanged || rememberedCallback === Composer.Empty) {
                    // Rebuilt whenever density changes by equality, so it always holds the current
                    // density together with the shared size state.
                    rememberedCallback = TabStateOwner(density, magnifierSize, 0)
                    composer.updateRememberedValue(rememberedCallback)
                }
                val onSizeChanged = rememberedCallback as (Any?) -> Any?
                val magnifierModifier = modifier.composed(MagnifierFactory(magnifierCenter, onSizeChanged, 5))
                composer.end(false)
                magnifierModifier
            }
            else -> {
                val composer = second as ComposerImpl
                val changed = (third as Number).toInt()
                // Fallback for every other kind: unless the group is skipped, the captured
                // two-argument lambda is called with the composer and 0.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    (captured as (Any?, Any?) -> Any?).invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
