/*
 * Draws one entry of a lazy list: the constructor fixes which of twenty-four branches runs, and
 * each call to invoke emits that branch's widgets into the composer passed in. Every branch reads
 * the shared state's value, cast to the type that branch expects (String, Boolean or Number), and
 * most wrap that state in a StateSetter or StateAction callback. The callback is created only the
 * first time and is kept in the composer's remembered slot. Branch 3 builds a row and a nested
 * column node by hand and must close them in reverse order. Branch 14 builds a vector icon once
 * and keeps it in a static cache.
 */
package app.screens2

import androidx.compose.foundation.layout.LayoutWeightElement
import checks.Requires
import core.UnitValue
import functions.Callback0
import functions.Callback1
import functions.Callback3
import graphics.ColorValues
import graphics.SolidFill
import icons.DownloadIcon
import icons.IconSet
import input.StateSetter
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import lazylist.StateAction
import material.Palette
import material.PaletteLocal
import material.Sliders
import material.TextFields
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import node.NodeOps
import ranges.FloatSpan
import app.actions.Composer
import runtime.Composers
import runtime.StateValue
import runtime.Updaters
import shape.CornerShapes
import strings.JournalStrings
import strings.StringResolver
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import vector.ComposeHelpers
import vector.PathSteps
import vector.VectorBuilder
import vector.VectorDefaults
import widgets.Widgets

/**
 * Lazy-list item content for the journal screens. [index] selects which item is drawn;
 * every item reads and updates the same [state].
 */
class JournalItemContent(
    @JvmField val state: StateValue,
    @JvmField val index: Int,
) : Callback3 {

    /**
     * Returns the Unit instance in every case; the work is the widgets emitted into the composer.
     * Because index is a val, one instance always takes the same branch, so its remembered slot
     * always holds the same kind of callback and the Callback0 or Callback1 casts below keep
     * matching. If state.value does not have the type the branch casts to, the call throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        val root = EmptyModifier.instance
        val empty = Composers.empty
        val unit = UnitValue.instance
        // The arguments arrive untyped, so the composer must really be a Composer and changed must
        // be a boxed Int, or these casts throw.
        val composer = composerArg as Composer
        val flags = changed as Int
        // Passes bit 0 of flags, and whether the bits under mask 0x11 differ from 16, to
        // shouldExecute. For flags 0x10 the masked value is 16, so false is passed; for 0x11 it is
        // 17, so true is passed. When shouldExecute declines, the group is skipped and nothing is
        // emitted.
        if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            composer.skipToGroupEnd()
            return unit
        }
        when (index) {
            0 -> {
                // The remember pattern used in every branch: the slot holds Composers.empty until
                // something is stored. The callback is built and stored only then, and later
                // recompositions reuse the same instance instead of allocating a new one.
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 4)
                    composer.updateRememberedValue(remembered)
                }
                // The primary button gets the remembered StateAction as its click callback. The
                // numeric arguments are forwarded as given.
                Widgets.primaryButton(54, 12, composer, "\u0623\u0636\u0641 \u062e\u0637\u0648\u0629", null,
                    remembered as Callback0, false)
            }

            1 -> {
                // Index 1 expects a String state, which is shown as the text field's current
                // value.
                val value = state.value as String
                val fillWidth = androidx.compose.foundation.layout.c_2.b(root, 1.0f)
                val shape = CornerShapes.rounded(18)
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 5)
                    composer.updateRememberedValue(remembered)
                }
                // The text field's change callback is the remembered StateSetter. An extra
                // composable lambda is created with a fixed key around StateContent over the same
                // state, so that nested content also reads this item's state. The corners use a
                // rounded shape of 18.
                TextFields.outlined(value, remembered as Callback1, fillWidth, false, null, JournalFields.textFieldLabel,
                    null, ComposableLambdas.create(1077771180, StateContent(state, 1), composer), false, null, null,
                    null, false, 0, 4, shape, null, composer, 1573296, 805306752, 5763000)
            }

            2 -> {
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 11)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.primaryButton(54, 12, composer,
                    "\u0623\u0636\u0641 \u062f\u0631\u062c\u0629 \u0625\u0644\u0649 \u0627\u0644\u0633\u0644\u0651\u0645",
                    null, remembered as Callback0, false)
            }

            3 -> {
                // A row holding a weighted text column and a toggle bound to the state.
                val fillWidth = androidx.compose.foundation.layout.c_2.b(root, 1.0f)
                // The measure policy, compound key hash, local map and materialized modifier are
                // all gathered before the row node is opened. The Updaters.set calls after it then
                // write them into that node.
                val rowPolicy = RowPolicies.measure(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowModifier = ModifierMaterializer.materialize(composer, fillWidth)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                // On first composition a new node is made by the shared factory. Otherwise the
                // node already in the slot table is reused, and only changed properties are
                // updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeOps.setMeasurePolicy
                Updaters.set(composer, rowPolicy, setPolicy)
                val setLocals = NodeOps.setLocalMap
                Updaters.set(composer, rowLocals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when the node is new or the stored hash differs
                // from the current one, which skips a redundant update on unchanged
                // recompositions.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Updaters.set(composer, rowModifier, setModifier)
                if (!(1.0f > 0.0)) {
                    Requires.fail("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set gives the column the row width left over after its
                // sibling, the control emitted after the column closes.
                val weight = LayoutWeightElement(1.0f, true)
                val columnPolicy =
                    ColumnPolicies.measure(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnModifier = ModifierMaterializer.materialize(composer, weight)
                // Same open, set and update sequence as the row, but opened while the row is still
                // open, so the column becomes the row's child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updaters.set(composer, columnPolicy, setPolicy)
                Updaters.set(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Updaters.set(composer, columnModifier, setModifier)
                // Both texts read the current type scale: a heading style for the first line, and
                // a body style with the palette's muted colour for the second.
                val typeLocal = TypeScaleLocal.local
                Texts.text("\u0642\u0627\u0648\u0645\u062a \u0627\u0644\u0637\u0642\u0633 \u0627\u0644\u0642\u0647\u0631\u064a",
                    null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(typeLocal) as TypeScale).headingStyle, composer, 6, 131070)
                val bodyStyle = (composer.consume(typeLocal) as TypeScale).bodyStyle
                Texts.text("\u0644\u0627 \u0645\u0634\u0643\u0644\u0629 \u0625\u0646 \u0644\u0645 \u062a\u0642\u0627\u0648\u0645 \u0647\u0630\u0647 \u0627\u0644\u0645\u0631\u0629\u061b \u0627\u0644\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u0635\u0627\u062f\u0642 \u0647\u0648 \u0627\u0644\u0645\u0641\u064a\u062f.",
                    null, (composer.consume(PaletteLocal.local) as Palette).mutedColor, 0L, 0L, null, 0L, 0, false, 0,
                    0, bodyStyle, composer, 6, 131066)
                composer.end(true)
                // Index 3 expects a Boolean state, which drives the control's checked value. Its
                // change callback is the remembered StateSetter.
                val checked = state.value as Boolean
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 9)
                    composer.updateRememberedValue(remembered)
                }
                androidx.compose.material3.a_2.a(checked, remembered as Callback1, null, false, null, composer, 48)
                composer.end(true)
            }

            4 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 10)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0645\u0644\u0627\u062d\u0638\u0629 \u0642\u0635\u064a\u0631\u0629 (\u0627\u062e\u062a\u064a\u0627\u0631\u064a)",
                    value, remembered as Callback1, null, 2, 400, null, composer, 221574, 72)
            }

            5 -> {
                // The button label depends on the Boolean state: true selects the first string,
                // false the second. The click action stays the same remembered StateAction either
                // way.
                val label = if (state.value as Boolean) {
                    "\u0625\u064a\u0642\u0627\u0641 \u0645\u0624\u0642\u062a"
                } else {
                    "\u0645\u062a\u0627\u0628\u0639\u0629"
                }
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 10)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.secondaryButton(label, remembered as Callback0, null, composer, 48, 4)
            }

            6 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 11)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0627\u0643\u062a\u0628\u0647\u0627 \u0623\u0648 \u0642\u0648\u0644\u0647\u0627 \u0628\u0635\u0648\u062a \u0647\u0627\u062f\u064a (\u0627\u062e\u062a\u064a\u0627\u0631\u064a)",
                    value, remembered as Callback1, null, 2, 300, null, composer, 221574, 72)
            }

            7 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 15)
                    composer.updateRememberedValue(remembered)
                }
                JournalFields.questionField("\u0661. \u0645\u0627 \u0627\u0644\u0645\u0648\u0642\u0641 \u0623\u0648 \u0627\u0644\u0645\u062d\u0641\u0632\u061f",
                    value, remembered as Callback1, composer, 390)
            }

            8 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 14)
                    composer.updateRememberedValue(remembered)
                }
                JournalFields.questionField("\u0662. \u0645\u0627 \u0627\u0644\u0641\u0643\u0631\u0629 \u0623\u0648 \u0627\u0644\u0635\u0648\u0631\u0629 \u063a\u064a\u0631 \u0627\u0644\u0645\u0631\u063a\u0648\u0628\u0629\u061f",
                    value, remembered as Callback1, composer, 390)
            }

            9 -> {
                // The heading shows the numeric state truncated to an integer between a prefix and
                // a suffix. For example, a state of 6.7 becomes 6.7f and then 6 in the text, while
                // the slider below still receives 6.7.
                Texts.text(ComposeHelpers.concat("\u0663. \u0645\u0633\u062a\u0648\u0649 \u0627\u0644\u0642\u0644\u0642: ",
                    (state.value as Number).toFloat().toInt(), " \u0645\u0646 \u0661\u0660"), null, 0L, 0L, 0L, null,
                    0L, 0, false, 0, 0, (composer.consume(TypeScaleLocal.local) as TypeScale).headingStyle, composer, 0,
                    131070)
                val level = (state.value as Number).toFloat()
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 17)
                    composer.updateRememberedValue(remembered)
                }
                // The slider is bounded by a FloatSpan from 0 to 10. Moving it calls the
                // remembered StateSetter, which receives the new value.
                Sliders.slider(level, remembered as Callback1, null, false, FloatSpan(0.0f, 10.0f), 9, null, null,
                    composer, 196656)
            }

            10 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 18)
                    composer.updateRememberedValue(remembered)
                }
                JournalFields.questionField("\u0664. \u0645\u0627 \u0627\u0644\u0641\u0639\u0644 \u0627\u0644\u0642\u0647\u0631\u064a \u0623\u0648 \u0637\u0644\u0628 \u0627\u0644\u0637\u0645\u0623\u0646\u0629\u061f",
                    value, remembered as Callback1, composer, 390)
            }

            11 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 16)
                    composer.updateRememberedValue(remembered)
                }
                JournalFields.questionField("\u0665. \u0645\u0627 \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629 \u0627\u0644\u0645\u062a\u0648\u0627\u0632\u0646\u0629 \u0627\u0644\u062a\u064a \u062a\u0631\u064a\u062f \u062a\u062c\u0631\u0628\u062a\u0647\u0627\u061f",
                    value, remembered as Callback1, composer, 390)
            }

            12 -> {
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 14)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.secondaryButton("\u0623\u0636\u0641 \u0634\u062e\u0635\u064b\u0627", remembered as Callback0,
                    null, composer, 54, 4)
            }

            13 -> {
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 12)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.secondaryButton("\u0623\u0636\u0641 \u062c\u0647\u0629", remembered as Callback0, null,
                    composer, 54, 4)
            }

            14 -> {
                // The download icon is built once and cached.
                var icon = DownloadIcon.cached
                // The vector is built only while DownloadIcon.cached is null. After the first
                // build the stored icon is reused on every later call and by every instance.
                if (icon == null) {
                    // The builder gets a name and 24 by 24 size and viewport values, so the path
                    // coordinates below lie within a 24-unit square.
                    val builder = VectorBuilder("Rounded.Download", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(ColorValues.black)
                    val path = PathSteps(0)
                    // First closed subpath, traced: from (16.59, 9) to (15, 9), up to (15, 4),
                    // through a rounded corner to (14, 3), across to (10, 3), and through another
                    // corner to (9, 4). It then drops to (9, 9) and goes left to (7.41, 9).
                    path.moveTo(16.59f, 9.0f)
                    path.horizontalLineTo(15.0f)
                    path.verticalLineTo(4.0f)
                    path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.horizontalLineToRelative(-4.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.verticalLineToRelative(5.0f)
                    path.horizontalLineTo(7.41f)
                    // Rounding around (6.70, 10.71), the outline runs diagonally to (11.29,
                    // 15.30), rounds the lowest point to (12.70, 15.30), and climbs to (17.29,
                    // 10.71). The last curve lands exactly on the start point (16.59, 9), so close
                    // adds no visible edge.
                    path.curveToRelative(-0.89f, 0.0f, -1.34f, 1.08f, -0.71f, 1.71f)
                    path.lineToRelative(4.59f, 4.59f)
                    path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
                    path.lineToRelative(4.59f, -4.59f)
                    path.curveToRelative(0.63f, -0.63f, 0.19f, -1.71f, -0.7f, -1.71f)
                    path.close()
                    // Second closed subpath, a rounded bar: from (5, 19) it curves to (6, 20),
                    // runs to (18, 20), and rounds to (19, 19). The reflective curve reaches (18,
                    // 18), then the bar goes back to (6, 18) and curves to (5, 19).
                    path.moveTo(5.0f, 19.0f)
                    path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                    path.horizontalLineToRelative(12.0f)
                    path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                    path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                    path.horizontalLineTo(6.0f)
                    path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                    path.close()
                    // Both subpaths go in as one path with a solid black fill, using the path's
                    // node list as collected by PathSteps.
                    VectorBuilder.addPath(builder, path.nodes as ArrayList<*>, fill)
                    icon = builder.build()
                    DownloadIcon.cached = icon
                }
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 18)
                    composer.updateRememberedValue(remembered)
                }
                // The action row gets the icon, a title, a subtitle and the remembered StateAction
                // as its click callback.
                Widgets.actionRow(icon,
                    "\u062a\u0635\u062f\u064a\u0631 \u0646\u0633\u062e\u0629 \u0645\u0634\u0641\u0651\u0631\u0629",
                    "\u0627\u062d\u0641\u0638 \u0645\u0644\u0641\u064b\u0627 \u0645\u062d\u0645\u064a\u064b\u0627 \u0628\u0643\u0644\u0645\u0629 \u0645\u0631\u0648\u0631",
                    remembered as Callback0, null, null, composer, 3504, 48)
            }

            15 -> {
                // Unlike the download icon, this icon is fetched from IconSet on each call to this
                // branch.
                val icon = IconSet.deleteIcon()
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 16)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.actionRow(icon,
                    "\u062d\u0630\u0641 \u062c\u0645\u064a\u0639 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",
                    "\u0625\u0632\u0627\u0644\u0629 \u0627\u0644\u0633\u062c\u0644\u0627\u062a \u0645\u0646 \u0647\u0630\u0627 \u0627\u0644\u062c\u0647\u0627\u0632 \u0646\u0647\u0627\u0626\u064a\u064b\u0627",
                    remembered as Callback0, null, null, composer, 3504, 48)
            }

            16 -> {
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateAction(state, 25)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.primaryButton(54, 12, composer,
                    "\u0633\u062c\u0644 \u0641\u0643\u0631\u0629 \u062c\u062f\u064a\u062f\u0629", null,
                    remembered as Callback0, false)
            }

            17 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 24)
                    composer.updateRememberedValue(remembered)
                }
                // The trailing strings passed here and in the next branches are forwarded to the
                // text field alongside its label and value. Branches 19 and 23 pass null, or a
                // different string, in the same position.
                Widgets.textField("\u0645\u0627 \u0627\u0644\u0630\u064a \u062d\u062f\u062b\u061f", value,
                    remembered as Callback1, null, 0, 0,
                    "\u0645\u062b\u0627\u0644: \u0623\u0631\u0633\u0644\u062a \u0631\u0633\u0627\u0644\u0629 \u0644\u0632\u0645\u064a\u0644 \u0648\u0644\u0645 \u064a\u0631\u062f \u0639\u0644\u064a\u0651 \u062d\u062a\u0649 \u0627\u0644\u0645\u0633\u0627\u0621.",
                    composer, 1573254, 56)
            }

            18 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 23)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0627\u0644\u0641\u0643\u0631\u0629 \u0627\u0644\u062a\u0644\u0642\u0627\u0626\u064a\u0629",
                    value, remembered as Callback1, null, 0, 0,
                    "\u0645\u062b\u0627\u0644: \u0623\u0643\u064a\u062f \u0642\u0644\u062a \u0634\u064a\u0626\u064b\u0627 \u0623\u0632\u0639\u062c\u0647 \u0648\u0623\u0646\u0627 \u062f\u0627\u0626\u0645\u064b\u0627 \u0623\u0641\u0633\u062f \u0627\u0644\u0639\u0644\u0627\u0642\u0627\u062a.",
                    composer, 1573254, 56)
            }

            19 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 25)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0645\u0627 \u0627\u0644\u0630\u064a \u064a\u0624\u064a\u062f \u0627\u0644\u0641\u0643\u0631\u0629\u061f",
                    value, remembered as Callback1, null, 0, 0, null, composer, 390, 120)
            }

            20 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 27)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0645\u0627 \u0627\u0644\u0630\u064a \u0644\u0627 \u064a\u0624\u064a\u062f\u0647\u0627\u061f",
                    value, remembered as Callback1, null, 0, 0,
                    "\u0645\u0627\u0630\u0627 \u0643\u0646\u062a \u0633\u062a\u0642\u0648\u0644 \u0644\u0635\u062f\u064a\u0642 \u0639\u0632\u064a\u0632 \u0644\u0648 \u0643\u0627\u0646 \u0645\u0643\u0627\u0646\u0643\u061f",
                    composer, 1573254, 56)
            }

            21 -> {
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 26)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u0627\u0644\u0641\u0643\u0631\u0629 \u0627\u0644\u0645\u062a\u0648\u0627\u0632\u0646\u0629",
                    value, remembered as Callback1, null, 0, 0,
                    "\u0645\u062b\u0627\u0644: \u062a\u0623\u062e\u0631\u0647 \u0641\u064a \u0627\u0644\u0631\u062f \u0644\u0647 \u0623\u0633\u0628\u0627\u0628 \u0643\u062b\u064a\u0631\u0629\u060c \u0648\u0644\u0627 \u062f\u0644\u064a\u0644 \u0627\u0644\u0622\u0646 \u0623\u0646\u0647 \u0645\u0646\u0632\u0639\u062c \u0645\u0646\u064a.",
                    composer, 1573254, 56)
            }

            22 -> {
                // Hint text chosen by the selected entry type.
                val value = state.value as String
                // Selects the hint by exact equality with three known strings; any other value,
                // including an empty string, falls to the else branch.
                val hint = when (value) {
                    "\u0631\u0633\u0627\u0644\u0629 \u0644\u0646\u0641\u0633\u064a \u0648\u0642\u062a \u0627\u0644\u0636\u064a\u0642" -> {
                        // Each branch opens its own group with a different key before resolving
                        // its string. When the state switches to another entry, the composer then
                        // sees a different group, not slots of one branch reused for another.
                        // end(false) closes the group without a node.
                        composer.startGroup(-1206636144)
                        val text = StringResolver.resolve(JournalStrings.selfMessage, composer)
                        composer.end(false)
                        text
                    }

                    "\u0645\u0644\u0627\u062d\u0638\u0629 \u0633\u0631\u064a\u0639\u0629" -> {
                        composer.startGroup(-1206632469)
                        val text = StringResolver.resolve(JournalStrings.quickNote, composer)
                        composer.end(false)
                        text
                    }

                    "\u0627\u0645\u062a\u0646\u0627\u0646" -> {
                        composer.startGroup(-1206634224)
                        val text = StringResolver.resolve(JournalStrings.gratitude, composer)
                        composer.end(false)
                        text
                    }

                    else -> {
                        composer.startGroup(-1206631317)
                        val text = StringResolver.resolve(JournalStrings.fallback, composer)
                        composer.end(false)
                        text
                    }
                }
                // The resolved hint is drawn in the body style with the palette's muted colour.
                val bodyStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).bodyStyle
                Texts.text(hint, null, (composer.consume(PaletteLocal.local) as Palette).mutedColor, 0L, 0L, null, 0L,
                    0, false, 0, 0, bodyStyle, composer, 0, 131066)
            }

            else -> {
                // The else branch handles index 23 and any other index not listed, including
                // negative values, so every index draws something. It expects a String state like
                // the other text-field branches.
                val value = state.value as String
                var remembered = composer.rememberedValue()
                if (remembered === empty) {
                    remembered = StateSetter(state, 29)
                    composer.updateRememberedValue(remembered)
                }
                Widgets.textField("\u062f\u0648\u0651\u0646 \u0642\u0644\u0642\u064b\u0627 \u0628\u0633\u0631\u0639\u0629",
                    value, remembered as Callback1, null, 2, 300,
                    "\u0628\u0643\u0644\u0645\u0627\u062a \u0642\u0644\u064a\u0644\u0629\u060c \u0628\u0644\u0627 \u062a\u062d\u0644\u064a\u0644.",
                    composer, 1794438, 8)
            }
        }
        // Reached by every branch after its widgets are emitted, so the composition path and the
        // skip path both return the same Unit instance.
        return unit
    }
}
