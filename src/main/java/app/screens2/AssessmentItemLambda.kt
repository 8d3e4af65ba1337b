/*
 * Renders one card of a lazily laid out list of assessment entries: each instance is fixed to a
 * list position by index, and invoke draws that position's settingsCard with its own icon, title
 * and subtitle. On each invoke the composer first decides from the change bits whether the body
 * must run; if not, the whole group is skipped. Each card's click action is an
 * AssessmentClickLambda that wraps the shared callback plus a per-card number. That action is kept
 * in the composer's remembered slot and rebuilt only on first composition or when the callback
 * changes. Four branches build their vector icon from path commands on first use and keep it in a
 * static field of an icon holder object, so later compositions and other instances reuse it; the
 * others get their icon from a factory call.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.colors.Color
import app.ui.colors.SolidColor
import app.ui.components.settingsCard
import app.ui.functional.Callback
import app.ui.functional.ClickAction
import app.ui.functional.Function3
import app.ui.icons.ScreeningIcons
import app.ui.moreicons.AnalysisIcons
import app.ui.moreicons.CheckCircleIcons
import app.ui.moreicons.ReflectionIcons
import app.ui.moreicons.WaveIcons
import app.ui.paths.PathData
import app.ui.support.ArcTo
import app.ui.support.ImageVectorBuilder
import app.ui.support.MoveTo
import app.ui.support.PathNode
import app.ui.support.RelativeLineTo
import app.ui.support.VectorDefaults

/**
 * The index picks the branch of invoke: 0 to 7 have their own card and any other value, including
 * 8 or a negative number, falls into the else branch. The callback is the same object for every
 * card; cards are told apart only by the number each branch passes to AssessmentClickLambda. The
 * untyped Function3 signature lets the object be handed to code that expects a generic
 * three-argument function.
 */
class AssessmentItemLambda(
    val callback: Callback,
    val index: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * All three arguments arrive untyped and are cast straight away. A caller that passes anything
     * other than LazyItemScope, Composer and Int gets a ClassCastException, not a skipped card. The
     * return value is always Unit.
     */
    override fun invoke(
        item: Any?,
        t: Any?,
        changed: Any?,
    ): Any? {
        // The when is used as the return value, and every branch ends in Unit, so each card draws
        // the same way: cast the arguments, ask shouldExecute, then either build the card or skip
        // the group. List positions and click numbers differ for several cards: index 0 gives 0, 1
        // gives 1, 2 gives 4, 3 gives 2, 4 gives 3, 5 gives 5, 6 gives 7, 7 gives 8, and any other
        // index gives 6. Reordering cards means moving the number along with the branch.
        return when (this.index) {
            0 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                // Change flags supplied by the caller; only bits 0 and 4 are read below.
                val bits = changed as Int

                // The first argument is bit 0 of the flags. The second is false only when bit 4 is
                // set and bit 0 is clear. Traced: bits 0 gives 0 masked, not equal to 16, so true;
                // bits 16 gives 16, equal, so false; bits 17 gives 17, not equal, so true.
                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Built again on every run of this branch, unlike the cached icons of branches
                    // 3, 6, 7 and else.
                    val icon = ScreeningIcons.support()
                    // Reuse the remembered click action unless the callback changed
                    val callbackChanged = typedComposer.changed(callback)
                    // On the first composition of this slot, rememberedValue yields the
                    // Composer.Empty marker rather than an action.
                    var action = typedComposer.rememberedValue()
                    // When neither test holds, the stored object is passed on unchanged, so
                    // settingsCard receives the same action instance as before.
                    if (callbackChanged || action === Composer.Empty) {
                        // Click number 0 is what the callback wrapper carries for this card.
                        action = AssessmentClickLambda(callback, 0)
                        typedComposer.updateRememberedValue(action)
                    }
                    // The cast assumes the remembered slot holds a ClickAction. The same trailing
                    // constant pair, 432 and 48, and the same null modifier are passed by every
                    // branch, so a change to settingsCard's parameters must be made in all nine
                    // calls.
                    settingsCard(
                        icon = (icon)
                        ,
                        title = "\u0644\u0644\u0645\u0631\u0627\u0647\u0642\u064a\u0646"
                        ,
                        subtitle = "\u0627\u0644\u0636\u063a\u0637 \u0627\u0644\u062f\u0631\u0627\u0633\u064a\u060c \u0627\u0644\u0639\u0644\u0627\u0642\u0627\u062a\u060c \u0637\u0644\u0628 \u0627\u0644\u062f\u0639\u0645 \u0648\u0627\u0644\u0633\u0644\u0627\u0645\u0629 \u0627\u0644\u0631\u0642\u0645\u064a\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    // Taken when shouldExecute returns false, for example with bits equal to 16.
                    // The composer then moves past this card's group without calling changed,
                    // rememberedValue or settingsCard.
                    typedComposer.skipToGroupEnd()
                }
                // Unit is the branch's value and so the return value of invoke.
                Unit
            }
            1 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // This branch differs from branch 0 only in its icon factory, text and click
                    // number 1.
                    val icon = AnalysisIcons.indicators()
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // Click number 1, matching the list position.
                        action = AssessmentClickLambda(callback, 1)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (icon)
                        ,
                        title = "\u0645\u0627 \u0627\u0644\u0648\u0633\u0648\u0627\u0633 \u0627\u0644\u0642\u0647\u0631\u064a\u061f"
                        ,
                        subtitle = "\u0627\u0644\u0641\u0631\u0642 \u0628\u064a\u0646 \u0627\u0644\u0641\u0643\u0631\u0629 \u0627\u0644\u0627\u0642\u062a\u062d\u0627\u0645\u064a\u0629 \u0648\u0627\u0644\u0641\u0639\u0644 \u0627\u0644\u0642\u0647\u0631\u064a \u0648\u0627\u0644\u0642\u0644\u0642 \u0627\u0644\u0639\u0627\u0645"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Icon comes from ReflectionIcons; the rest follows the same remember pattern
                    // as branch 0.
                    val icon = ReflectionIcons.reflection()
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // List position 2 carries click number 4, not 2.
                        action = AssessmentClickLambda(callback, 4)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (icon)
                        ,
                        title = "\u0627\u0644\u0648\u0633\u0648\u0627\u0633 \u0627\u0644\u062f\u064a\u0646\u064a"
                        ,
                        subtitle = "\u0627\u0644\u0646\u064a\u0629 \u0648\u0627\u0644\u0634\u0643 \u0627\u0644\u0645\u062a\u0643\u0631\u0631 \u0648\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0639\u0628\u0627\u062f\u0629 \u0648\u0637\u0644\u0628 \u0627\u0644\u0641\u062a\u0648\u0649 \u0623\u0648 \u0627\u0644\u0637\u0645\u0623\u0646\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Build the icon once and cache it
                    var checklist = ScreeningIcons.checklist
                    // Any non-null cached value skips the whole build, so the path below runs at
                    // most once while the field stays set.
                    if (checklist == null) {
                        // The name string is passed as-is to the builder; the four 24.0f values
                        // frame the path coordinates below, which all lie between about 2 and 22.
                        val builder = ImageVectorBuilder("Rounded.Checklist", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidColor(Color.DefaultFill)
                        // The first subpath is a bar with rounded ends. From (22, 8) a relative
                        // curve ends at (21, 7), the 7-unit line goes left to (14, 7), a curve
                        // reaches (13, 8), the reflected curve reaches (14, 9), the line goes back
                        // to (21, 9), and the last curve closes at (22, 8). The result spans x 13
                        // to 22 and y 7 to 9.
                        val path = PathData.startPath(22.0f, 8.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.curveTo(21.55f, 9.0f, 22.0f, 8.55f, 22.0f, 8.0f)
                        path.close()
                        // Second bar, the same shape 8 units lower: it spans y 15 to 17 between x
                        // 13 and 22.
                        path.moveTo(13.0f, 16.0f)
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.curveTo(13.45f, 15.0f, 13.0f, 15.45f, 13.0f, 16.0f)
                        path.close()
                        // Upper check mark on the left. Its lowest-left point is (2.7, 8.16), and
                        // the two relative lines of 1.42 and 3.54 trace the short and long
                        // strokes.
                        path.moveTo(10.47f, 4.63f)
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(-4.23f, 4.25f)
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.42f, 0.0f)
                        path.lineTo(2.7f, 8.16f)
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.lineToRelative(1.42f, 1.42f)
                        path.lineToRelative(3.54f, -3.54f)
                        path.curveTo(9.45f, 4.25f, 10.09f, 4.25f, 10.47f, 4.63f)
                        path.close()
                        // Lower check mark, the same shape about 8 units down: it starts at
                        // (10.48, 12.64) and reaches (2.7, 16.16).
                        path.moveTo(10.48f, 12.64f)
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                        path.lineToRelative(-4.23f, 4.25f)
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.42f, 0.0f)
                        path.lineTo(2.7f, 16.16f)
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.reflectiveCurveToRelative(1.02f, -0.39f, 1.41f, 0.0f)
                        path.lineToRelative(1.42f, 1.42f)
                        path.lineToRelative(3.54f, -3.54f)
                        path.curveTo(9.45f, 12.25f, 10.09f, 12.25f, 10.48f, 12.64f)
                        path.lineTo(10.48f, 12.64f)
                        path.close()
                        // All four subpaths go into one path with a single fill.
                        ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<PathNode>, fill)
                        checklist = builder.build()
                        ScreeningIcons.checklist = checklist
                    }
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // List position 3 carries click number 2.
                        action = AssessmentClickLambda(callback, 2)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (checklist)
                        ,
                        title = "\u0637\u0644\u0628 \u0627\u0644\u0637\u0645\u0623\u0646\u0629 \u0648\u0627\u0644\u062a\u062c\u0646\u0628"
                        ,
                        subtitle = "\u0643\u064a\u0641 \u064a\u0645\u0646\u062d\u0627\u0646 \u0631\u0627\u062d\u0629 \u0642\u0635\u064a\u0631\u0629 \u0648\u064a\u0642\u0648\u064a\u0627\u0646 \u0627\u0644\u062f\u0627\u0626\u0631\u0629 \u0639\u0644\u0649 \u0627\u0644\u0645\u062f\u0649 \u0627\u0644\u0637\u0648\u064a\u0644"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Icon comes from CheckCircleIcons; no caching is done here.
                    val icon = CheckCircleIcons.checkCircle()
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // List position 4 carries click number 3.
                        action = AssessmentClickLambda(callback, 3)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (icon)
                        ,
                        title = "\u0627\u0644\u0639\u0644\u0627\u062c \u0627\u0644\u0645\u0639\u0631\u0641\u064a \u0627\u0644\u0633\u0644\u0648\u0643\u064a \u0648ERP"
                        ,
                        subtitle = "\u0641\u0647\u0645 \u0627\u0644\u062a\u0639\u0631\u0636 \u0648\u0645\u0646\u0639 \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629 \u0648\u0627\u0644\u062a\u062f\u0631\u062c \u0627\u0644\u0622\u0645\u0646 \u0645\u0639 \u0645\u062a\u062e\u0635\u0635"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // The same support icon as branch 0, built again by the factory call.
                    val icon = ScreeningIcons.support()
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // Click number 5, matching the list position.
                        action = AssessmentClickLambda(callback, 5)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (icon)
                        ,
                        title = "\u0643\u064a\u0641 \u062a\u0633\u0627\u0639\u062f \u0634\u062e\u0635\u064b\u0627 \u062a\u062d\u0628\u0647\u061f"
                        ,
                        subtitle = "\u062f\u0639\u0645 \u0628\u0644\u0627 \u0633\u062e\u0631\u064a\u0629 \u0648\u0628\u0644\u0627 \u0645\u0634\u0627\u0631\u0643\u0629 \u0641\u064a \u0627\u0644\u0637\u0642\u0648\u0633 \u0627\u0644\u0642\u0647\u0631\u064a\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Build the icon once and cache it
                    var moodBad = CheckCircleIcons.moodBad
                    if (moodBad == null) {
                        val builder = ImageVectorBuilder("Rounded.MoodBad", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidColor(Color.DefaultFill)
                        // Outer outline: from (11.99, 2) the curves pass through (2, 12), (11.99,
                        // 22) and (22, 12), a circle of radius about 10 around (12, 12).
                        val path = PathData.startPath(11.99f, 2.0f)
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        path.close()
                        // Inner circle of radius 8. Starting at (12, 20), each reflected relative
                        // curve moves a quarter turn: to (4, 12), then (12, 4), then (20, 12),
                        // then back to (12, 20).
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        // Right eye: a circle of radius 1.5 around (15.5, 9.5), starting at its
                        // bottom point (15.5, 11).
                        path.moveTo(15.5f, 11.0f)
                        path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
                        path.reflectiveCurveTo(16.33f, 8.0f, 15.5f, 8.0f)
                        path.reflectiveCurveTo(14.0f, 8.67f, 14.0f, 9.5f)
                        path.reflectiveCurveToRelative(0.67f, 1.5f, 1.5f, 1.5f)
                        path.close()
                        // Left eye, the same circle shape around (8.5, 9.5).
                        path.moveTo(8.5f, 11.0f)
                        path.curveToRelative(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f)
                        path.reflectiveCurveTo(9.33f, 8.0f, 8.5f, 8.0f)
                        path.reflectiveCurveTo(7.0f, 8.67f, 7.0f, 9.5f)
                        path.reflectiveCurveTo(7.67f, 11.0f, 8.5f, 11.0f)
                        path.close()
                        // Mouth with a flat lower edge. From (12, 13.5) it curves down to (7.25,
                        // 16.25), then to (7.69, 17), runs 8.62 right to (16.31, 17), rises to
                        // (16.75, 16.25) and curves back to (12, 13.5).
                        path.moveTo(12.0f, 13.5f)
                        path.curveToRelative(-2.03f, 0.0f, -3.8f, 1.11f, -4.75f, 2.75f)
                        path.curveToRelative(-0.19f, 0.33f, 0.06f, 0.75f, 0.44f, 0.75f)
                        path.horizontalLineToRelative(8.62f)
                        path.curveToRelative(0.38f, 0.0f, 0.63f, -0.42f, 0.44f, -0.75f)
                        path.curveToRelative(-0.95f, -1.64f, -2.72f, -2.75f, -4.75f, -2.75f)
                        path.close()
                        // The ring, both eyes and the mouth are subpaths of one path with one
                        // fill.
                        ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<PathNode>, fill)
                        moodBad = builder.build()
                        CheckCircleIcons.moodBad = moodBad
                    }
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // List position 6 carries click number 7.
                        action = AssessmentClickLambda(callback, 7)
                        typedComposer.updateRememberedValue(action)
                    }
                    // The title is the literal PHQ-9, and the icon is the cached moodBad vector
                    // rather than a factory result.
                    settingsCard(
                        icon = (moodBad)
                        ,
                        title = "PHQ-9"
                        ,
                        subtitle = "\u0641\u062d\u0635 \u0623\u0639\u0631\u0627\u0636 \u0627\u0644\u0627\u0643\u062a\u0626\u0627\u0628 \u00b7 \u0669 \u0623\u0633\u0626\u0644\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Build the icon once and cache it
                    var sentimentDissatisfied = ScreeningIcons.sentimentDissatisfied
                    // Same build-once check as the other cached icons, here on
                    // ScreeningIcons.sentimentDissatisfied.
                    if (sentimentDissatisfied == null) {
                        val builder = ImageVectorBuilder("Rounded.SentimentDissatisfied", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            false, 96)
                        val fillType = VectorDefaults.fillType
                        val fillColor = Color.DefaultFill
                        val fill = SolidColor(fillColor)
                        // The eyes are built as raw node lists, each added as a separate path,
                        // rather than through PathData. The finished vector therefore holds three
                        // paths in order: first eye, second eye, face.
                        val firstEye = ArrayList<PathNode>(32)
                        // The first eye starts at (15.5, 9.5) and its relative line moves 1.5 left
                        // to (14, 9.5) before the two arcs.
                        firstEye.add(MoveTo(15.5f, 9.5f))
                        firstEye.add(RelativeLineTo(-1.5f, 0.0f))
                        firstEye.add(ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        firstEye.add(ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVectorBuilder.addPath(builder, firstEye, fill)
                        // Each path gets its own SolidColor instance, all made from the same
                        // fillColor.
                        val secondFill = SolidColor(fillColor)
                        val secondEye = ArrayList<PathNode>(32)
                        // Second eye, the same node sequence started 7 units to the left at (8.5,
                        // 9.5).
                        secondEye.add(MoveTo(8.5f, 9.5f))
                        secondEye.add(RelativeLineTo(-1.5f, 0.0f))
                        secondEye.add(ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                        secondEye.add(ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                        ImageVectorBuilder.addPath(builder, secondEye, secondFill)
                        val faceFill = SolidColor(fillColor)
                        // The face outline and inner circle have the same coordinates as the
                        // moodBad icon's ring.
                        val path = PathData.startPath(11.99f, 2.0f)
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                        path.close()
                        path.moveTo(12.0f, 20.0f)
                        path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                        path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                        path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                        path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                        path.close()
                        // The mouth is a curved stroke starting at (12, 14). Its first curve ends
                        // 4.65 left and 2.58 down at (7.35, 16.58), and it returns along a
                        // parallel curve to close at (12, 14).
                        path.moveTo(12.0f, 14.0f)
                        path.curveToRelative(-1.9f, 0.0f, -3.63f, 0.97f, -4.65f, 2.58f)
                        path.curveToRelative(-0.22f, 0.35f, -0.11f, 0.81f, 0.24f, 1.03f)
                        path.curveToRelative(0.35f, 0.22f, 0.81f, 0.11f, 1.03f, -0.24f)
                        path.curveToRelative(0.74f, -1.18f, 2.0f, -1.88f, 3.38f, -1.88f)
                        path.reflectiveCurveToRelative(2.64f, 0.7f, 3.38f, 1.88f)
                        path.curveToRelative(0.14f, 0.23f, 0.39f, 0.35f, 0.64f, 0.35f)
                        path.curveToRelative(0.14f, 0.0f, 0.27f, -0.04f, 0.4f, -0.11f)
                        path.curveToRelative(0.35f, -0.22f, 0.46f, -0.68f, 0.24f, -1.03f)
                        path.curveTo(15.63f, 14.96f, 13.9f, 14.0f, 12.0f, 14.0f)
                        path.close()
                        // The face is the third path added, so it is drawn after both eyes.
                        ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<PathNode>, faceFill)
                        sentimentDissatisfied = builder.build()
                        ScreeningIcons.sentimentDissatisfied = sentimentDissatisfied
                    }
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // List position 7 carries click number 8.
                        action = AssessmentClickLambda(callback, 8)
                        typedComposer.updateRememberedValue(action)
                    }
                    // The title is the literal GAD-7.
                    settingsCard(
                        icon = (sentimentDissatisfied)
                        ,
                        title = "GAD-7"
                        ,
                        subtitle = "\u0641\u062d\u0635 \u0623\u0639\u0631\u0627\u0636 \u0627\u0644\u0642\u0644\u0642 \u00b7 \u0667 \u0623\u0633\u0626\u0644\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val typedItem = item as LazyItemScope
                val typedComposer = t as Composer
                val bits = changed as Int

                if (typedComposer.shouldExecute(
                        bits and 0b00000000_00000000_00000000_00000001,
                        (bits and 0b00000000_00000000_00000000_00010001) != 0b00000000_00000000_00000000_00010000
                    )
                ) {
                    // Build the icon once and cache it
                    var replayCircle = WaveIcons.replayCircle
                    // The else branch serves index 8 and every other index outside 0 to 7. Its
                    // icon is cached in WaveIcons.replayCircle.
                    if (replayCircle == null) {
                        val builder = ImageVectorBuilder("Rounded.ReplayCircleFilled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            false, 96)
                        val fillType = VectorDefaults.fillType
                        val fill = SolidColor(Color.DefaultFill)
                        // Outer disc: from (12, 2) the curves pass through (2, 12), (12, 22) and
                        // (22, 12), radius 10 around (12, 12).
                        val path = PathData.startPath(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        // Inner shape is a circular arrow. It starts at (18, 12.74), sweeps around
                        // the lower side back to (7.1, 12.5), and curves up to the arrow head. The
                        // head's tip lines run to (8.35, 7.85) and back up to (12, 4.71) before
                        // returning down to y 6.5.
                        path.moveTo(18.0f, 12.74f)
                        path.curveToRelative(-0.12f, 3.09f, -2.67f, 5.64f, -5.76f, 5.76f)
                        path.curveToRelative(-3.01f, 0.12f, -5.56f, -1.99f, -6.12f, -4.82f)
                        path.curveTo(5.99f, 13.07f, 6.48f, 12.5f, 7.1f, 12.5f)
                        path.horizontalLineToRelative(0.0f)
                        path.curveToRelative(0.47f, 0.0f, 0.88f, 0.33f, 0.98f, 0.8f)
                        path.curveToRelative(0.42f, 2.07f, 2.44f, 3.57f, 4.72f, 3.12f)
                        path.curveToRelative(1.56f, -0.3f, 2.82f, -1.56f, 3.12f, -3.12f)
                        path.curveToRelative(0.5f, -2.56f, -1.45f, -4.8f, -3.92f, -4.8f)
                        path.verticalLineToRelative(1.79f)
                        path.curveToRelative(0.0f, 0.45f, -0.54f, 0.67f, -0.85f, 0.35f)
                        path.lineTo(8.35f, 7.85f)
                        path.curveToRelative(-0.2f, -0.2f, -0.2f, -0.51f, 0.0f, -0.71f)
                        path.lineToRelative(2.79f, -2.79f)
                        path.curveTo(11.46f, 4.04f, 12.0f, 4.26f, 12.0f, 4.71f)
                        path.verticalLineTo(6.5f)
                        path.curveTo(15.39f, 6.5f, 18.13f, 9.32f, 18.0f, 12.74f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes as ArrayList<PathNode>, fill)
                        // The build and the store happen together, so the field is either null or
                        // a completed vector.
                        replayCircle = builder.build()
                        WaveIcons.replayCircle = replayCircle
                    }
                    val callbackChanged = typedComposer.changed(callback)
                    var action = typedComposer.rememberedValue()
                    if (callbackChanged || action === Composer.Empty) {
                        // The default branch carries click number 6. An out-of-range index
                        // therefore still produces a clickable card with this action rather than
                        // failing.
                        action = AssessmentClickLambda(callback, 6)
                        typedComposer.updateRememberedValue(action)
                    }
                    settingsCard(
                        icon = (replayCircle)
                        ,
                        title = "\u0645\u0624\u0634\u0631\u0627\u062a \u0627\u0644\u0648\u0633\u0648\u0627\u0633"
                        ,
                        subtitle = "\u0641\u062d\u0635 \u062a\u0639\u0644\u064a\u0645\u064a \u063a\u064a\u0631 \u062a\u0634\u062e\u064a\u0635\u064a \u00b7 \u0667 \u0623\u0633\u0626\u0644\u0629"
                        ,
                        action = (action as ClickAction)
                        ,
                        modifier =
                            null
                        ,
                        null
                        ,
                        composer = typedComposer,
                        432,
                        48
                    )
                } else {
                    typedComposer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
