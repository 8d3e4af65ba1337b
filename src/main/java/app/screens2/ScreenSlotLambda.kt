/*
 * Supplies numbered slot bodies for composable screens: each ScreenSlotLambda fixes a caseIndex at
 * construction, and its invoke dispatches on that index to one of 22 bodies. Indices 0 through 18
 * are composable bodies that take a scope receiver, the Composer and an Int of flags, and either
 * emit text, captions, headers or surface containers or tell the composer to skip the group.
 * Indices 19 and 20 are measure bodies that take a MeasureScope, a Measurable and Constraints and
 * return the result of a layout call. Every other index, negatives included, falls to a third
 * measure body keyed on the bottom alignment line. Styles and colors come from composition locals
 * read through the composer, and some strings come from DialectPhrases.selectPhrase.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import app.layout.MeasureScope
import app.layout.Measurable
import app.soldalia.ui.MeasuredPlacement
import app.ui.components.captionText
import app.ui.components.headerWithDescription
import app.ui.components.subtitleText
import app.ui.components.surfaceContainer
import metrics.Constraints
import metrics.ConstraintsFactory
import spacing.AlignmentLines
import spacing.LinePlacement
import text.PlacementLambda
import theme.RifqColors
import theme.RifqColorsLocal
import theme.RifqTypography
import theme.RifqTypographyLocal

/**
 * One class serves every slot: the caller picks the body once through caseIndex, and every invoke
 * on that instance runs the same branch, so two instances with equal indices behave identically.
 */
class ScreenSlotLambda(@JvmField val caseIndex: Int) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * The three parameters are untyped and their meaning depends on the branch. In branches 0 to
     * 18 they are scope, Composer and Int flags. In the later branches they are MeasureScope,
     * Measurable and Constraints. A mismatched argument fails at its cast with a
     * ClassCastException before anything is emitted or measured.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each composable branch ends in Unit. The measure branches instead yield the value of
        // their run block, which is whatever layout or layoutWithRulers returns.
        return when (caseIndex) {
            // The scope cast only checks the receiver type and its result is dropped. Nothing in
            // this branch reads the LazyItemScope.
            0 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            // The cast only asserts that p3 is an Int. The smart-cast value is then used in the
            // bit tests on the next lines.
            p3 as Int
            run {
                // The first argument is false only when the masked flags equal 16. For example, p3
                // = 0x10 gives 0x10 and 16, so it is false, while p3 = 0x11 gives 17 and p3 = 0
                // gives 0, both true. The low bit is passed on separately as the second argument.
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The subtitle is a fixed literal with no theme lookups. Its only inputs
                        // are the composer and the 0x0 flags.
                        subtitleText(
                            "\u0625\u0630\u0627 \u062A\u062D\u0648\u0644\u062A \u0645\u0631\u0627\u062C\u0639\u0629 \u0627\u0644\u0641\u0643\u0631\u0629 \u0625\u0644\u0649 \u062A\u062D\u0644\u064A\u0644 \u0645\u062A\u0643\u0631\u0631 \u0623\u0648 \u0628\u062D\u062B \u0639\u0646 \u064A\u0642\u064A\u0646 \u0643\u0627\u0645\u0644\u060C \u062A\u0648\u0642\u0641 \u0648\u0639\u062F \u0625\u0644\u0649 \u0646\u0634\u0627\u0637\u0643\u061B \u0641\u0642\u062F \u062A\u0643\u0648\u0646 \u0647\u0630\u0647 \u062D\u0644\u0642\u0629 \u0648\u0633\u0648\u0627\u0633 \u0644\u0627 \u062E\u0637\u0648\u0629 \u0639\u0644\u0627\u062C\u064A\u0629.",
                            composer,
                            0x0,
                        )
                    }
                } else {
                    // This is the only path when the composer declines to execute. Skipping to the
                    // group end keeps the composer's group structure balanced without emitting the
                    // subtitle.
                    composer.skipToGroupEnd()
                }
            }
            // Unit is the block's value, so this branch returns Unit to the caller whatever the
            // flags were.
            Unit}

            // The column scope is cast for type checking only. Both texts below are placed by the
            // caller's column in the order they are emitted: title first, then body.
            1 -> {p1 as ColumnScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The typography local is read from the composer at the moment of
                        // emission, so a different provided value further up the tree changes the
                        // title style here.
                        val tokens = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        Text(
                            "\u0661. \u0635\u0641 \u0627\u0644\u0645\u0648\u0642\u0641",
                            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens.titleStyle,
                            composer, 6, 131070,
                        )
                        // The typography local is consumed a second time rather than reusing the
                        // earlier result. Both reads go through the same key, so within one
                        // composition they see the same provided value.
                        val tokens2 = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        // Unlike the title, this body text also takes the text color from the
                        // colors local. That is a third consume call, made while the argument list
                        // is evaluated.
                        Text(
                            "\u0627\u0643\u062A\u0628 \u0645\u0627 \u062D\u062F\u062B \u0643\u0645\u0627 \u0644\u0648 \u0623\u0646 \u0643\u0627\u0645\u064A\u0631\u0627 \u0633\u062C\u0644\u062A\u0647: \u0623\u064A\u0646\u060C \u0645\u062A\u0649\u060C \u0645\u0639 \u0645\u0646 \u2014 \u0628\u0644\u0627 \u062A\u0641\u0633\u064A\u0631 \u0648\u0644\u0627 \u062D\u0643\u0645.",
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).textColor,
                            0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens2.bodyStyle,
                            composer, 6, 131066,
                        )
                    }
                } else {
                    // Skipping leaves the previously emitted title and body in place instead of
                    // recomposing them.
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // Both lines here are dialect-dependent. Neither string is fixed; each is chosen by
            // DialectPhrases.selectPhrase from a WellnessMessages entry, with the composer passed
            // along.
            2 -> {p1 as ColumnScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The first phrase uses the label style and no explicit color. Its flags
                        // are 0 rather than the 6 that the literal-text calls in branches 1 and 12
                        // pass.
                        Text(
                            DialectPhrases.selectPhrase(WellnessMessages.savedEncryptedOnDevice, composer),
                            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            (composer.consume(RifqTypographyLocal.key) as RifqTypography).labelStyle,
                            composer, 0, 131070,
                        )
                        // The phrase and the typography are resolved before Text is called. The
                        // color, however, is consumed inside the argument list, after the caption
                        // style's source object has been fetched.
                        val phrase = DialectPhrases.selectPhrase(WellnessMessages.recordingsEncryptedKey, composer)
                        val tokens = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        // The second line pairs the caption style with the text color from the
                        // colors local, so it differs in look from the label line above it.
                        Text(
                            phrase,
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).textColor,
                            0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens.captionStyle,
                            composer, 0, 131066,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // Branches 3 to 6, 17 and 18 share one shape: a row scope and a single short literal
            // Text with a null style, so the style comes from whatever default Text applies.
            3 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // With a null style, no typography local is consumed here, unlike the
                        // column and list branches that read RifqTypographyLocal explicitly.
                        Text("\u062D\u0630\u0641", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This branch emits exactly the same literal as branch 6. Callers can use either index
            // and get identical output.
            4 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The flags 6 and 262142 match those of the other single-label row
                        // branches.
                        Text("\u0625\u0644\u063A\u0627\u0621", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This branch is a row slot like branches 3 and 4, differing only in its literal.
            5 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        Text("\u062D\u0641\u0638", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            6 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The literal here is identical, escape for escape, to the one in branch
                        // 4.
                        Text("\u0625\u0644\u063A\u0627\u0621", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The list-item scope is cast and then ignored. The surface container draws its own
            // background and hosts separately defined content.
            7 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The surface color is consumed from the colors local at composition time.
                        // The inner content is the shared lambda
                        // ScreenSlotContents.recordingSurfaceContent, so that lambda's instance is
                        // reused across calls.
                        surfaceContainer(
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).surfaceContainer,
                            ScreenSlotContents.recordingSurfaceContent,
                            composer, 0x180, 0x1,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This list slot shows a header with a fixed title and a null second argument.
            8 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The second argument is null and the flags are 0x6 and 0x2. No theme
                        // value is consumed directly in this branch.
                        headerWithDescription(
                            "\u0633\u062C\u0651\u0644 \u0631\u0633\u0627\u0644\u0629",
                            null,
                            composer, 0x6, 0x2,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This branch has the same structure as branches 0 and 15: a subtitle with a fixed
            // literal and 0x0 flags.
            9 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        subtitleText(
                            "\u0627\u0644\u062A\u0633\u062C\u064A\u0644 \u0645\u062D\u062A\u0627\u062C \u0625\u0630\u0646 \u0627\u0644\u0645\u064A\u0643\u0631\u0648\u0641\u0648\u0646. \u0644\u0648 \u0631\u0641\u0636\u062A\u0647\u060C \u062A\u0642\u062F\u0631 \u062A\u0641\u0639\u0651\u0644\u0647 \u0645\u0646 \u0625\u0639\u062F\u0627\u062F\u0627\u062A \u0627\u0644\u062C\u0647\u0627\u0632 \u2190 \u0627\u0644\u062A\u0637\u0628\u064A\u0642\u0627\u062A \u2190 \u0631\u0650\u0641\u0642 \u2190 \u0627\u0644\u0623\u0630\u0648\u0646\u0627\u062A.",
                            composer,
                            0x0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The caption text depends on the dialect. It is selected via
            // WellnessMessages.noRecordingsYet, not written as a literal.
            10 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The selected phrase is evaluated first, then captionText receives it
                        // with a null second argument.
                        captionText(
                            DialectPhrases.selectPhrase(WellnessMessages.noRecordingsYet, composer),
                            null,
                            composer,
                            0x0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This single caption-styled note takes its color from the colors local and its style
            // from the typography local.
            11 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        // The typography is read into a local before Text is called. The color is
                        // read inside the call's argument list.
                        val tokens = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        Text(
                            "\u0645\u0644\u0627\u062D\u0638\u0629: \u0627\u0644\u0646\u0633\u062E\u0629 \u0627\u0644\u0627\u062D\u062A\u064A\u0627\u0637\u064A\u0629 \u0627\u0644\u0645\u0634\u0641\u0651\u0631\u0629 \u0628\u062A\u062D\u0641\u0638 \u0628\u064A\u0627\u0646\u0627\u062A\u0643 \u0627\u0644\u0646\u0635\u064A\u0629 \u0628\u0633. \u0627\u0644\u062A\u0633\u062C\u064A\u0644\u0627\u062A \u0627\u0644\u0635\u0648\u062A\u064A\u0629 \u0628\u062A\u0641\u0636\u0644 \u0639\u0644\u0649 \u0627\u0644\u062C\u0647\u0627\u0632 \u062F\u0647 \u0639\u0634\u0627\u0646 \u0645\u0627 \u064A\u0628\u0642\u0627\u0634 \u0641\u064A\u0647 \u0645\u0644\u0641 \u0643\u0628\u064A\u0631 \u064A\u062A\u0633\u0631\u0651\u0628.",
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).textColor,
                            0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens.captionStyle,
                            composer, 0x0, 131066,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The structure mirrors branch 1, a titled block followed by a colored body text. Only
            // the literals and the body call's 0 flag differ.
            12 -> {p1 as ColumnScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        val tokens = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        Text(
                            "\u0643\u064A\u0641 \u062A\u0639\u0645\u0644 \u0627\u0644\u0623\u062F\u0627\u0629\u061F",
                            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens.titleStyle,
                            composer, 6, 131070,
                        )
                        // The body literal contains a newline escape, so it always renders as at
                        // least two lines within the one Text.
                        val tokens2 = composer.consume(RifqTypographyLocal.key) as RifqTypography
                        Text(
                            "\u062E\u0627\u0631\u062C \u0627\u0644\u0645\u0648\u0639\u062F: \u0625\u0630\u0627 \u0638\u0647\u0631 \u0642\u0644\u0642\u060C \u062F\u0648\u0651\u0646 \u0639\u0646\u0648\u0627\u0646\u0647 \u0628\u0643\u0644\u0645\u0627\u062A \u0642\u0644\u064A\u0644\u0629 \u0648\u0642\u0644 \u0644\u0646\u0641\u0633\u0643 \u00AB\u0633\u0623\u0639\u0648\u062F \u0625\u0644\u064A\u0647 \u0641\u064A \u0645\u0648\u0639\u062F\u0647\u00BB\u060C \u062B\u0645 \u0627\u0631\u062C\u0639 \u0644\u0645\u0627 \u0643\u0646\u062A \u062A\u0641\u0639\u0644\u0647.\n\u062F\u0627\u062E\u0644 \u0627\u0644\u0645\u0648\u0639\u062F: \u0627\u0641\u062A\u062D \u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0648\u0627\u0641\u0631\u0632 \u0643\u0644 \u0642\u0644\u0642: \u0647\u0644 \u064A\u0645\u0643\u0646 \u0627\u062A\u062E\u0627\u0630 \u062E\u0637\u0648\u0629 \u0639\u0645\u0644\u064A\u0629 \u0628\u0634\u0623\u0646\u0647 \u0627\u0644\u0622\u0646 \u0623\u0645 \u0644\u0627\u061F",
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).textColor,
                            0L, 0L, null, 0L, 0, false, 0, 0,
                            tokens2.bodyStyle,
                            composer, 0, 131066,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The structure mirrors branch 7 but hosts ScreenSlotContents.worryTimeSurfaceContent
            // inside the surface container.
            13 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        surfaceContainer(
                            null,
                            (composer.consume(RifqColorsLocal.key) as RifqColors).surfaceContainer,
                            ScreenSlotContents.worryTimeSurfaceContent,
                            composer, 0x180, 0x1,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // This caption passes flags 0x6, unlike branch 10's caption, which passes 0x0 with a
            // computed phrase.
            14 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        captionText(
                            "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063A\u0629. \u0647\u0630\u0627 \u062C\u064A\u062F.",
                            null,
                            composer,
                            0x6,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The subtitle uses a fixed literal and 0x0 flags, the same call shape as branches 0
            // and 9.
            15 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        subtitleText(
                            "\u0644\u0627 \u062A\u0633\u062A\u062E\u062F\u0645 \u0648\u0642\u062A \u0627\u0644\u0642\u0644\u0642 \u0644\u062A\u062D\u0644\u064A\u0644 \u0623\u0641\u0643\u0627\u0631 \u0627\u0644\u0648\u0633\u0648\u0627\u0633 \u0623\u0648 \u0627\u0644\u0628\u062D\u062B \u0639\u0646 \u0637\u0645\u0623\u0646\u0629. \u0639\u0646\u062F \u0627\u0644\u0627\u0634\u062A\u0628\u0627\u0647 \u0628\u0627\u0644\u0648\u0633\u0648\u0627\u0633\u060C \u0627\u062A\u0628\u0639 \u062E\u0637\u0629 \u064A\u0636\u0639\u0647\u0627 \u0645\u062A\u062E\u0635\u0635.",
                            composer,
                            0x0,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The structure is the same as branch 14: a literal caption with a null second
            // argument and flags 0x6.
            16 -> {p1 as LazyItemScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        captionText(
                            "\u0644\u0627 \u062A\u0648\u062C\u062F \u0628\u0646\u0648\u062F \u0645\u0624\u062C\u0651\u0644\u0629. \u064A\u0645\u0643\u0646\u0643 \u0625\u0646\u0647\u0627\u0621 \u0627\u0644\u0645\u0648\u0639\u062F \u0645\u0628\u0643\u0631\u064B\u0627.",
                            null,
                            composer,
                            0x6,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // Branches 17 and 18 are a pair of single-label row slots with the same flags and null
            // style.
            17 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        Text("\u062A\u0645", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            18 -> {p1 as RowScope
            val composer = p2 as Composer
            p3 as Int
            run {
                if (composer.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                    run {
                        Text("\u0644\u0627\u062D\u0642\u064B\u0627", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 262142)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            Unit}

            // The measure branches take no Composer and do no skip checks. They run on every
            // measure pass and return the layout result directly.
            19 -> {val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            p3 as Constraints
            run {
                // The child is measured with the incoming constraints unchanged, so the reported
                // size is exactly the child's size.
                val placeable = measurable.measure(p3.packed)
                // The layout call receives an empty alignment-line map, and the child's measured
                // size is passed through without adjustment.
                scope.layoutWithRulers(
                    placeable.measuredWidth,
                    placeable.measuredHeight,
                    emptyMap(),
                    PlacementLambda(27),
                    MeasuredPlacement(placeable, 7),
                )
            }}

            // This branch reads the top alignment line's offset from the scope. Its layout uses
            // the plain layout call, not the ruler variant that branch 19 uses.
            20 -> {val scope = p1 as MeasureScope
            val measurable = p2 as Measurable
            p3 as Constraints
            run {
                // measure with the constraints widened by twice the offset, then report the width without it
                val n = scope.lineOffset(AlignmentLines.top)
                // The first offset argument is 2n and the second is 0. For example, with n = 8 the
                // call passes 16 and 0 along with the packed constraints, and with n = 0 the
                // constraints go through offset by zero.
                val placeable = measurable.measure(
                    ConstraintsFactory.offset(n * 0x2, 0x0, p3.packed),
                )
                // The reported width subtracts the same 2n used when measuring, while the height
                // passes through. For example, with n = 8 and a measured width of 120, the layout
                // reports 104.
                scope.layout(
                    placeable.measuredWidth - n * 0x2,
                    placeable.measuredHeight,
                    emptyMap(),
                    LinePlacement(n, 0x1, placeable),
                )
            }}

            else -> {val scope = p1 as MeasureScope
            // This fallback handles every index other than 0 to 20. It is the vertical counterpart
            // of branch 20.
            val measurable = p2 as Measurable
            p3 as Constraints
            run {
                // Here the offset comes from the bottom alignment line rather than the top one.
                val n = scope.lineOffset(AlignmentLines.bottom)
                // The 2n amount moves to the second offset argument and the first is 0. For
                // example, with n = 4 the call passes 0 and 8.
                val placeable = measurable.measure(
                    ConstraintsFactory.offset(0x0, n * 0x2, p3.packed),
                )
                // The reported height drops the 2n added while measuring, and the width passes
                // through. For example, with n = 4 and a measured height of 50, the layout reports
                // 42. LinePlacement receives 0 here where branch 20 passes 1.
                scope.layout(
                    placeable.measuredWidth,
                    placeable.measuredHeight - n * 0x2,
                    emptyMap(),
                    LinePlacement(n, 0x0, placeable),
                )
            }}
        }
    }
}
