/*
 * Draws one of 30 pieces of screen content each time the framework calls a with a Composer and an
 * Int. The piece is picked by the index given at construction: indices 0 to 28 each have their own
 * branch, and any other value falls to the last one. Every branch follows the same pattern. It
 * casts p2 and p3, calls `$composer`.N with bit 0 of that Int and a test on bits 0x11, then either
 * emits content or calls `$composer`.Q, and returns Unit. Content comes from shared helpers
 * (headerWithDescription, subtitleText, captionText, surfaceContainer, titledRowWithAction) or
 * y0.y4_2.b. Text is either a fixed literal or picked through DialectPhrases.selectPhrase.
 * Branches 23 and 26 build their row and column nodes directly on the Composer instead of through
 * a helper.
 */
package app.screens2

import app.briviren.DialectPhrases
import app.briviren.WellnessMessages
import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.components.captionText
import app.ui.components.headerWithDescription
import app.ui.components.subtitleText
import app.ui.components.surfaceContainer
import app.ui.components.titledRowWithAction
import java.util.Calendar
import net.draletec.rifq.data.Dialect
import y0.c5_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer

/**
 * Content of the screens' lazy items, cards and buttons, chosen by [index].
 */
class ContentItemsLambda(@JvmField val index: Int) : n6.f_2 {
    /**
     * No branch reads p1. p2 must be a Composer and p3 an Int, or the casts throw
     * ClassCastException before anything is emitted. index is tested once by the when, and every
     * path ends in return unit, so exactly one branch's content is emitted per call.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read once up front but used only by branches 20, 23 and 26, each of which starts a
        // modifier chain from it.
        val modifierCompanion = n1.m_2.a
        val unit = Unit
        // Each case stands alone, so editing one index leaves the others untouched. Renumbering a
        // case changes what every caller constructed with that index shows.
        when (index) {
            0 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                // The second argument is false only when bits 0 and 4 of p3 are exactly 0 and 1.
                // For p3 = 16, 16 and 0x11 is 16, so false. For p3 = 17, it is 17, so true. For p3
                // = 0, it is 0, so true. The first argument is just bit 0. Every branch repeats
                // this test before emitting.
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // Title and description are both fixed literals, and the trailing 54, 0 is
                    // passed to headerWithDescription unchanged. Branches 1 and 4 use the same
                    // two-literal form and the same pair.
                    headerWithDescription("\u0623\u062f\u0648\u0627\u062a \u062a\u0641\u0627\u0639\u0644\u064a\u0629",
                        "\u062a\u0633\u062c\u0651\u0644 \u0648\u062a\u062a\u0627\u0628\u0639 \u062a\u0642\u062f\u0645\u0643",
                        `$composer`, 54, 0)
                } else {
                    // When N returns false, the branch emits nothing and calls Q alone. Each
                    // branch takes exactly one of the two paths.
                    `$composer`.Q()
                }
                return unit
            }

            1 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                // The operands of the and are swapped compared with branch 0, but 1 and `$dirty`
                // yields the same bit.
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    headerWithDescription("\u0627\u0644\u0648\u0633\u0648\u0627\u0633 \u0627\u0644\u0642\u0647\u0631\u064a",
                        "\u0641\u0647\u0645 \u0648\u0645\u062a\u0627\u0628\u0639\u0629", `$composer`, 54, 0)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            2 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Only a title is given. The description is null, and the trailing pair
                    // becomes 6, 2 instead of 54, 0. Branches 3 and 28 use this same
                    // null-description form.
                    headerWithDescription("\u0633\u0643\u064a\u0646\u0629 \u0648\u0633\u0646\u062f", null, `$composer`, 6, 2)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            3 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    headerWithDescription("\u0627\u0644\u0633\u0644\u0627\u0645\u0629", null, `$composer`, 6, 2)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            4 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    headerWithDescription("\u0645\u0633\u0627\u062d\u0629 \u0627\u0644\u0645\u0631\u0627\u0647\u0642\u064a\u0646",
                        "16 \u0633\u0646\u0629 \u0641\u0623\u0643\u062b\u0631", `$composer`, 54, 0)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            5 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // A y0.b5_2 is looked up through `$composer`.j with c5_2.a, and its l field is
                    // kept as the style. y0.y4_2.b then gets the literal, the s field of the
                    // ColorScheme looked up the same way, that style, and the masks 6 and 131066.
                    val style = (`$composer`.j(c5_2.a) as y0.b5_2).l
                    y0.y4_2.b("\u0633\u064a\u064f\u0636\u0627\u0641 \u0627\u0644\u0645\u062d\u062a\u0648\u0649 \u0627\u0644\u0635\u0648\u062a\u064a \u0627\u0644\u0645\u064f\u0639\u062f\u0651 \u0645\u0633\u0628\u0642\u064b\u0627 \u0628\u0639\u062f \u0645\u0631\u0627\u062c\u0639\u062a\u0647 \u0646\u0641\u0633\u064a\u064b\u0627 \u0648\u0634\u0631\u0639\u064a\u064b\u0627.",
                        null, (`$composer`.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, style, `$composer`, 6, 131066)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            6 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Branches 6 and 7 both render a literal through subtitleText. This one passes
                    // 6 as the last argument, while branch 7 passes 0.
                    subtitleText("\u0631\u0650\u0641\u0642 \u0623\u062f\u0627\u0629 \u0645\u0633\u0627\u0646\u062f\u0629\u060c \u0648\u0644\u064a\u0633 \u0628\u062f\u064a\u0644\u064b\u0627 \u0639\u0646 \u0627\u0644\u0637\u0628\u064a\u0628 \u0623\u0648 \u0627\u0644\u0645\u0639\u0627\u0644\u062c \u0627\u0644\u0646\u0641\u0633\u064a.",
                        `$composer`, 6)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            7 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    subtitleText("\u0627\u0644\u062a\u0639\u0631\u0636 \u0648\u0645\u0646\u0639 \u0627\u0644\u0627\u0633\u062a\u062c\u0627\u0628\u0629 \u064a\u062d\u062a\u0627\u062c\u0627\u0646 \u062e\u0637\u0629 \u064a\u0636\u0639\u0647\u0627 \u0645\u062a\u062e\u0635\u0635 \u0644\u062f\u064a\u0647 \u062e\u0628\u0631\u0629 \u0641\u064a \u0627\u0644\u0648\u0633\u0648\u0627\u0633. \u0631\u0650\u0641\u0642 \u0647\u0646\u0627 \u062f\u0641\u062a\u0631 \u0645\u062a\u0627\u0628\u0639\u0629 \u0641\u0642\u0637: \u064a\u0633\u062c\u0644 \u0645\u0627 \u0627\u062a\u0641\u0642\u062a \u0639\u0644\u064a\u0647\u060c \u0648\u0644\u0627 \u064a\u0642\u062a\u0631\u062d \u0639\u0644\u064a\u0643 \u0645\u0648\u0627\u062c\u0647\u0629 \u0645\u0639\u064a\u0646\u0629 \u0648\u0644\u0627 \u064a\u062f\u0641\u0639\u0643 \u0625\u0644\u064a\u0647\u0627. \u0627\u0628\u062f\u0623 \u062f\u0627\u0626\u0645\u064b\u0627 \u0645\u0646 \u062f\u0631\u062c\u0629 \u062a\u0633\u062a\u0637\u064a\u0639 \u0627\u0644\u0628\u0642\u0627\u0621 \u0645\u0639\u0647\u0627.",
                        `$composer`, 0)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            8 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // A bare call: only the literal is set, and every other slot holds zero, null
                    // or false. With no style supplied, the mask is 262142, whereas calls that
                    // pass a style use 131070, or 131066 when a color is also given.
                    y0.y4_2.b("\u0625\u0636\u0627\u0641\u0629", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 6, 262142)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            9 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Same bare form as branch 8. Branch 16 passes this identical literal again,
                    // so indices 9 and 16 produce the same output.
                    y0.y4_2.b("\u0625\u0644\u063a\u0627\u0621", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 6, 262142)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            10 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // The typography key is kept in a local because this branch reads it twice.
                    // The first text takes field i and the second takes field k.
                    val typographyLocal = c5_2.a
                    y0.y4_2.b("\u0630\u0643\u0651\u0631 \u0646\u0641\u0633\u0643", null, 0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, (`$composer`.j(typographyLocal) as y0.b5_2).i, `$composer`, 6, 131070)
                    val bodyStyle = (`$composer`.j(typographyLocal) as y0.b5_2).k
                    // The second text adds the ColorScheme s color to the k style. With a color
                    // present, its mask is 131066 rather than the 131070 used by the first call,
                    // which has a style but no color.
                    y0.y4_2.b("\u00ab\u0627\u0644\u0642\u0644\u0642 \u0645\u0648\u062c\u0629: \u062a\u0631\u062a\u0641\u0639 \u062b\u0645 \u062a\u0647\u0628\u0637 \u0648\u062d\u062f\u0647\u0627. \u0644\u0633\u062a \u0645\u0636\u0637\u0631\u064b\u0627 \u0644\u0641\u0639\u0644 \u0634\u064a\u0621 \u0643\u064a \u062a\u0647\u0628\u0637.\u00bb",
                        null, (`$composer`.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, `$composer`, 6, 131066)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            11 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // surfaceContainer gets null, 0L and the shared ScreenLambdas.cachedLambda053,
                    // so no new content lambda is created on each call. The last argument is 3
                    // here, against 1 in branches 13 and 18, which also pass a color.
                    surfaceContainer(null, 0L, ScreenLambdas.cachedLambda053, `$composer`, 384, 3)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            12 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    val typographyLocal = c5_2.a
                    // The heading uses style field h, not the i that branch 10 uses for its first
                    // text.
                    y0.y4_2.b("\u0643\u064a\u0641 \u064a\u0639\u0645\u0644 \u0627\u0644\u0633\u0644\u0651\u0645\u061f",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (`$composer`.j(typographyLocal) as y0.b5_2).h, `$composer`, 6, 131070)
                    val bodyStyle = (`$composer`.j(typographyLocal) as y0.b5_2).k
                    // The body matches branch 10's body in color and style, but passes 0 rather
                    // than 6 as the second-to-last argument.
                    y0.y4_2.b("\u0627\u0643\u062a\u0628 \u0645\u0648\u0627\u0642\u0641 \u062a\u062b\u064a\u0631 \u0627\u0644\u0642\u0644\u0642 \u0648\u0631\u062a\u0651\u0628\u0647\u0627 \u0628\u062f\u0631\u062c\u0629 \u0645\u062a\u0648\u0642\u0639\u0629 \u0645\u0646 \u0660 \u0625\u0644\u0649 \u0661\u0660. \u0627\u0628\u062f\u0623 \u0628\u062f\u0631\u062c\u0629 \u0663 \u0623\u0648 \u0664\u060c \u0648\u0627\u0628\u0642\u064e \u0641\u064a \u0627\u0644\u0645\u0648\u0642\u0641 \u062d\u062a\u0649 \u064a\u0646\u062e\u0641\u0636 \u0627\u0644\u0642\u0644\u0642 \u0645\u0646 \u062a\u0644\u0642\u0627\u0621 \u0646\u0641\u0633\u0647 \u062f\u0648\u0646 \u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0637\u0642\u0633.",
                        null, (`$composer`.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, `$composer`, 0, 131066)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            13 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // Unlike branch 11, this passes the ColorScheme r value as the second argument
                    // and cachedLambda043 as the content. Branch 18 differs from it only in the
                    // cached lambda.
                    surfaceContainer(null, (`$composer`.j(y0.g0_2.a) as ColorScheme).r, ScreenLambdas.cachedLambda043, `$composer`, 384, 1)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            14 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // A caption from a literal with a null second argument, the same form the
                    // fallback branch uses.
                    captionText("\u0623\u0636\u0641 \u0623\u0648\u0644 \u062f\u0631\u062c\u0629 \u0644\u062a\u0628\u062f\u0623 \u062a\u062a\u0628\u0639 \u062a\u0642\u062f\u0645\u0643.",
                        null, `$composer`, 6)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            15 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Another bare text call in the form of branches 8, 9 and 16, with mask
                    // 262142.
                    y0.y4_2.b("\u062d\u0630\u0641", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 6, 262142)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            16 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    y0.y4_2.b("\u0625\u0644\u063a\u0627\u0621", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        `$composer`, 6, 262142)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            17 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Title and body both come from DialectPhrases.selectPhrase with the current
                    // `$composer`, so the text depends on what that lookup returns. Those calls
                    // pass 0 as the second-to-last argument, like the other selectPhrase-based
                    // calls except branch 20.
                    val title = DialectPhrases.selectPhrase(WellnessMessages.youAreHereNow, `$composer`)
                    val typographyLocal = c5_2.a
                    // The title uses style h with no color. The body below uses style k and the
                    // ColorScheme s color, the same pairing as branch 12.
                    y0.y4_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (`$composer`.j(typographyLocal) as y0.b5_2).h, `$composer`, 0, 131070)
                    val body = DialectPhrases.selectPhrase(WellnessMessages.anxietyNoProblem, `$composer`)
                    val bodyStyle = (`$composer`.j(typographyLocal) as y0.b5_2).k
                    y0.y4_2.b(body, null, (`$composer`.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, `$composer`, 0,
                        131066)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            18 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // Same call as branch 13, except that cachedLambda055 is passed as the
                    // content.
                    surfaceContainer(null, (`$composer`.j(y0.g0_2.a) as ColorScheme).r, ScreenLambdas.cachedLambda055, `$composer`, 384, 1)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            19 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // A single literal label in style i with default color, mask 131070.
                    y0.y4_2.b("\u0627\u0644\u0644\u064a \u0644\u0627\u062d\u0638\u062a\u0647:", null, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, (`$composer`.j(c5_2.a) as y0.b5_2).i, `$composer`, 6, 131070)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            20 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // This is the only y0.y4_2.b call in this file that supplies a modifier. It is
                    // built by androidx.compose.foundation.layout.c_2.b from the companion and
                    // 1.0f, and i3.k_2(3) fills the sixth slot. With those two extra arguments,
                    // the masks become 48 and 130040.
                    val text = DialectPhrases.selectPhrase(WellnessMessages.takeYourTime, `$composer`)
                    val style = (`$composer`.j(c5_2.a) as y0.b5_2).l
                    val color = (`$composer`.j(y0.g0_2.a) as ColorScheme).s
                    y0.y4_2.b(text, androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), color, 0L, 0L, i3.k_2(3), 0L,
                        0, false, 0, 0, style, `$composer`, 48, 130040)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            21 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Calendar field 11 is HOUR_OF_DAY, so hour runs from 0 to 23 in the default
                    // time zone. It is read anew each time this branch runs, so the greeting can
                    // change between calls.
                    val hour = Calendar.getInstance().get(11)
                    // The dialect is read through `$composer`.j with DialectPhrases.dialectKey and
                    // cast. If the value there is not a Dialect, the cast throws before any text
                    // is emitted.
                    val dialect = `$composer`.j(DialectPhrases.dialectKey) as Dialect
                    // Worked example. Hour 9 matches 4..11, and hour 19 matches 17..21; both
                    // branches run Dialect.FUSHA.let without using its receiver, so they give one
                    // literal for every dialect. Hour 14 matches 12..16, where MASRI picks the
                    // first literal and any other dialect the second. Hours 22, 23 and 0 to 3
                    // reach else, again split on MASRI.
                    val greeting = when {
                        hour in 4..11 -> Dialect.FUSHA.let { "\u0635\u0628\u0627\u062d \u0627\u0644\u062e\u064a\u0631" }
                        hour in 12..16 -> if (dialect == Dialect.MASRI) "\u0646\u0647\u0627\u0631\u0643 \u0633\u0639\u064a\u062f" else "\u0637\u0627\u0628 \u064a\u0648\u0645\u0643"
                        hour in 17..21 -> Dialect.FUSHA.let { "\u0645\u0633\u0627\u0621 \u0627\u0644\u062e\u064a\u0631" }
                        else -> if (dialect == Dialect.MASRI) "\u0644\u064a\u0644\u0629 \u0647\u0627\u062f\u064a\u0629" else "\u0644\u064a\u0644\u0629 \u0647\u0627\u062f\u0626\u0629"
                    }
                    val typographyLocal = c5_2.a
                    // The greeting is drawn in style l with the s color. The next line takes its
                    // text from selectPhrase and style e, leaving the color at 0L.
                    val greetingStyle = (`$composer`.j(typographyLocal) as y0.b5_2).l
                    y0.y4_2.b(greeting, null, (`$composer`.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, greetingStyle, `$composer`, 0,
                        131066)
                    y0.y4_2.b(DialectPhrases.selectPhrase(WellnessMessages.greetingHowAreYou, `$composer`), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (`$composer`.j(typographyLocal) as y0.b5_2).e, `$composer`, 0, 131070)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            22 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Text from selectPhrase with default styling and the 262142 mask shared by
                    // the bare literal calls.
                    y0.y4_2.b(DialectPhrases.selectPhrase(WellnessMessages.startMinuteNow, `$composer`), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, `$composer`, 0,
                        262142)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            23 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // Row: icon followed by a weighted column with title and description
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifierCompanion, 16)
                    // The row setup is shared word for word with branch 26. A change to padding,
                    // spacing or alignment here should be mirrored there if both are to stay
                    // alike.
                    val verticalAlignment = n1.c_2.o
                    // The row measure policy is built from b0.j_2.g(12) and the alignment above,
                    // passing 54. The key hash, locals and modifier captured next are all written
                    // into the node opened by Y.
                    val rowPolicy = b0.u0.a(b0.j_2.g(12), verticalAlignment, `$composer`, 54)
                    // Captured before the node is opened, so that it can be compared with K()
                    // after Y and either k or i0.
                    val rowKeyHash = `$composer`.T.hashCode()
                    val rowLocals = `$composer`.l()
                    val rowModifier = n1.a_2.c(`$composer`, paddedModifier)
                    val nodeFactory = m2.h_2.b
                    // Y opens the node. If S is true, k(nodeFactory) is called; otherwise i0 is
                    // called. All setter writes below come after this choice.
                    `$composer`.Y()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.i0()
                    }
                    val setMeasurePolicy = m2.h_2.e
                    // b1.b_2.v writes each captured value through its m2.h_2 setter: e for the
                    // measure policy, d for the locals and c for the modifier. The column below
                    // reuses these same setter references.
                    b1.b_2.v(`$composer`, rowPolicy, setMeasurePolicy)
                    val setLocals = m2.h_2.d
                    b1.b_2.v(`$composer`, rowLocals, setLocals)
                    val setKeyHash = m2.h_2.f
                    // The key hash is written only when S is true or K() differs from rowKeyHash.
                    // On a pass where neither holds, the write is skipped.
                    if (`$composer`.S || `$composer`.K() != rowKeyHash) {
                        a2.i0_2.v(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(`$composer`, rowModifier, setModifier)
                    val icon = w0.e_2.e()
                    val colorSchemeLocal = y0.g0_2.a
                    // The icon comes from w0.e_2.e(), tinted with the ColorScheme a field. It is
                    // emitted before the column, so it is the row's first child.
                    y0.a1_2.a(icon, null, null, (`$composer`.j(colorSchemeLocal) as ColorScheme).a, `$composer`, 48, 4)
                    // This check fails only for a weight of zero or less. With the constant 1.0f,
                    // c0.a_2.a is never reached, but it would be if the weight below were changed
                    // to such a value.
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The weight of 1.0f gives the column whatever row space the icon leaves.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    // The column repeats the row's node sequence with a policy from b0.j_2.c and
                    // n1.c_2.p. It reuses nodeFactory and the setter references captured for the
                    // row.
                    val columnPolicy = b0.s_2.a(b0.j_2.c, n1.c_2.p, `$composer`, 0)
                    val columnKeyHash = `$composer`.T.hashCode()
                    val columnLocals = `$composer`.l()
                    val columnModifier = n1.a_2.c(`$composer`, weightElement)
                    `$composer`.Y()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.i0()
                    }
                    b1.b_2.v(`$composer`, columnPolicy, setMeasurePolicy)
                    b1.b_2.v(`$composer`, columnLocals, setLocals)
                    // Same conditional hash write as the row, but compared against columnKeyHash.
                    if (`$composer`.S || `$composer`.K() != columnKeyHash) {
                        a2.i0_2.v(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                    }
                    b1.b_2.v(`$composer`, columnModifier, setModifier)
                    // Title and description both come from selectPhrase. The title has style i,
                    // and the description has style l with the s color.
                    val title = DialectPhrases.selectPhrase(WellnessMessages.talkWithAssistant, `$composer`)
                    val typographyLocal = c5_2.a
                    y0.y4_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (`$composer`.j(typographyLocal) as y0.b5_2).i, `$composer`, 0, 131070)
                    val description = DialectPhrases.selectPhrase(WellnessMessages.assistantListens, `$composer`)
                    val descriptionStyle = (`$composer`.j(typographyLocal) as y0.b5_2).l
                    y0.y4_2.b(description, null, (`$composer`.j(colorSchemeLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, `$composer`, 0, 131066)
                    // These two p(true) calls pair with the two Y calls above, inner column first.
                    // Adding another Y inside this branch needs its own p(true) to keep the counts
                    // equal.
                    `$composer`.p(true)
                    `$composer`.p(true)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            24 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // The header title comes from selectPhrase rather than a literal, so 0, 2 is
                    // passed where the literal single-title headers pass 6, 2.
                    headerWithDescription(DialectPhrases.selectPhrase(WellnessMessages.awaitsYou, `$composer`), null, `$composer`, 0, 2)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            25 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // Same form as branch 24, but with the mayHelpNow phrase.
                    headerWithDescription(DialectPhrases.selectPhrase(WellnessMessages.mayHelpNow, `$composer`), null, `$composer`, 0, 2)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            26 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // Row: icon followed by a weighted column with title and description
                    val paddedModifier = androidx.compose.foundation.layout.b_2.g(modifierCompanion, 16)
                    val verticalAlignment = n1.c_2.o
                    val rowPolicy = b0.u0.a(b0.j_2.g(12), verticalAlignment, `$composer`, 54)
                    val rowKeyHash = `$composer`.T.hashCode()
                    val rowLocals = `$composer`.l()
                    val rowModifier = n1.a_2.c(`$composer`, paddedModifier)
                    val nodeFactory = m2.h_2.b
                    `$composer`.Y()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.i0()
                    }
                    val setMeasurePolicy = m2.h_2.e
                    b1.b_2.v(`$composer`, rowPolicy, setMeasurePolicy)
                    val setLocals = m2.h_2.d
                    b1.b_2.v(`$composer`, rowLocals, setLocals)
                    val setKeyHash = m2.h_2.f
                    if (`$composer`.S || `$composer`.K() != rowKeyHash) {
                        a2.i0_2.v(rowKeyHash, `$composer`, rowKeyHash, setKeyHash)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(`$composer`, rowModifier, setModifier)
                    // Same row and column build as branch 23. Only the icon source w0.b_2.e(), the
                    // ColorScheme z tint and the texts differ.
                    val icon = w0.b_2.e()
                    val colorSchemeLocal = y0.g0_2.a
                    y0.a1_2.a(icon, null, null, (`$composer`.j(colorSchemeLocal) as ColorScheme).z, `$composer`, 48, 4)
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val columnPolicy = b0.s_2.a(b0.j_2.c, n1.c_2.p, `$composer`, 0)
                    val columnKeyHash = `$composer`.T.hashCode()
                    val columnLocals = `$composer`.l()
                    val columnModifier = n1.a_2.c(`$composer`, weightElement)
                    `$composer`.Y()
                    if (`$composer`.S) {
                        `$composer`.k(nodeFactory)
                    } else {
                        `$composer`.i0()
                    }
                    b1.b_2.v(`$composer`, columnPolicy, setMeasurePolicy)
                    b1.b_2.v(`$composer`, columnLocals, setLocals)
                    if (`$composer`.S || `$composer`.K() != columnKeyHash) {
                        a2.i0_2.v(columnKeyHash, `$composer`, columnKeyHash, setKeyHash)
                    }
                    b1.b_2.v(`$composer`, columnModifier, setModifier)
                    val title = DialectPhrases.selectPhrase(WellnessMessages.needHelpNow, `$composer`)
                    val typographyLocal = c5_2.a
                    val titleStyle = (`$composer`.j(typographyLocal) as y0.b5_2).i
                    // The title from selectPhrase uses style i and is colored with z. Branch 23
                    // leaves its title color at 0L.
                    y0.y4_2.b(title, null, (`$composer`.j(colorSchemeLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, `$composer`, 0, 131066)
                    val descriptionStyle = (`$composer`.j(typographyLocal) as y0.b5_2).l
                    // Here the description is a literal passed with 6, unlike the selectPhrase
                    // description in branch 23. It shares the title's z color.
                    y0.y4_2.b("\u0623\u0631\u0642\u0627\u0645 \u062f\u0639\u0645 \u0641\u0648\u0631\u064a\u0629 \u0648\u062e\u0637\u0629 \u0633\u0644\u0627\u0645\u062a\u0643",
                        null, (`$composer`.j(colorSchemeLocal) as ColorScheme).z, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, `$composer`, 6, 131066)
                    // As in branch 23, these close the column and then the row, one p(true) for
                    // each Y opened above.
                    `$composer`.p(true)
                    `$composer`.p(true)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            27 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(`$dirty` and 1, (`$dirty` and 0x11) != 16)) {
                    // titledRowWithAction gets two literals and null as its third argument, with
                    // the trailing pair 54, 4.
                    titledRowWithAction("\u0633\u062c\u0644\u0651\u064a",
                        "\u0627\u0641\u0647\u0645 \u0646\u0645\u0637\u0643 \u0628\u0644\u0637\u0641 \u062f\u0648\u0646 \u0623\u062d\u0643\u0627\u0645",
                        null, `$composer`, 54, 4)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            28 -> {
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    // A single-title literal header in the same form as branches 2 and 3.
                    headerWithDescription("\u0622\u062e\u0631 \u062a\u0633\u062c\u064a\u0644\u0627\u062a \u0627\u0644\u0645\u0632\u0627\u062c",
                        null, `$composer`, 6, 2)
                } else {
                    `$composer`.Q()
                }
                return unit
            }

            else -> {
                // Any index not matched above lands here, including negatives and values above 28.
                // It shows a literal caption in the same form as branch 14.
                val `$composer` = p2 as Composer
                val `$dirty` = p3 as Int
                if (`$composer`.N(1 and `$dirty`, (`$dirty` and 0x11) != 16)) {
                    captionText("\u0644\u0645 \u062a\u0633\u062c\u0644 \u0645\u0632\u0627\u062c\u0643 \u0628\u0639\u062f.",
                        null, `$composer`, 6)
                } else {
                    `$composer`.Q()
                }
                return unit
            }
        }
    }
}
