/*
 * Renders [text] as composable content for one of seven slots, chosen by caseIndex when invoke
 * runs. Every branch casts p1 to the receiver scope its slot expects, p2 to the Composer and p3 to
 * the Int change flags, and throws ClassCastException if the caller passes another type. Each
 * branch emits only when composer.N returns true for the masked flags, and otherwise calls
 * composer.Q. Cases 1, 3 and the else branch run identical code, and invoke always returns Unit.
 */
package app.ui.components

import app.ui.support.i0_2
import app.soldalia.ui.u0
import androidx.compose.runtime.Composer
import y0.a1_2
import y0.b5_2
import y0.c5_2
import androidx.compose.material3.ColorScheme
import y0.g0_2
import y0.y4_2
import androidx.compose.foundation.lazy.LazyItemScope

/** Content slots that show [text]; [caseIndex] selects which slot. */
class ButtonPreviewLambda(
    @JvmField val text: String,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun `invoke`(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any caseIndex outside 0 to 5, negative values included, falls to the else branch.
        when (caseIndex) {
            0 -> {
                // RifqCard content
                p1 as b0.v_2
                val composer = p2 as Composer
                val changed = p3 as Int
                // The second argument is false only when bits 0 and 4 of changed read exactly 16:
                // changed = 16 gives 16 and so false, while changed = 17 gives 17 and so true. Bit
                // 0 is passed separately as the first argument.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(c5_2.a) as b5_2).k
                    val color = (composer.j(g0_2.a) as ColorScheme).s
                    val modifier = androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f)
                    val textAlign = i3.k_2(3)
                    // Case 0 alone passes a modifier and a text alignment, and it uses style k and
                    // color s read from the composer locals c5_2.a and g0_2.a.
                    y4_2.b(text, modifier, color, 0L, 0L, textAlign, 0L, 0, false, 0, 0, style, composer, 48, 130040)
                } else {
                    composer.Q()
                }
            }

            1 -> {
                // OutlinedButton content
                p1 as b0.x0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Only text and composer are supplied, and every other argument is null or
                    // zero. The mask 262142 differs from the 131066 used where a color and style
                    // are passed.
                    y4_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.Q()
                }
            }

            2 -> {
                // Card content: a row with an icon and the text
                p1 as b0.v_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.b_2.g(n1.m_2.a, 16)
                    val rowPolicy = u0.a(b0.j_2.g(10), n1.c_2.n, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = n1.a_2.c(composer, modifier)
                    val factory = m2.h_2.b
                    // The calls from Y through p(true) bracket one row node. Policy, local map,
                    // key hash and modifier are set before the icon and text, which must stay
                    // inside the bracket so they become the row's children.
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, rowPolicy, m2.h_2.e)
                    b1.b_2.v(composer, localMap, m2.h_2.d)
                    val setKeyHash = m2.h_2.f
                    // The key hash is written only on the S path, or when K() no longer equals the
                    // hash of composer.T.
                    if (composer.S || composer.K() != keyHash) {
                        i0_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    b1.b_2.v(composer, rowModifier, m2.h_2.c)
                    val icon = w0.b_2.c()
                    val colors = g0_2.a
                    a1_2.a(icon, null, null, (composer.j(colors) as ColorScheme).z, composer, 48, 4)
                    val style = (composer.j(c5_2.a) as b5_2).l
                    val color = (composer.j(colors) as ColorScheme).z
                    y4_2.b(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 131066)
                    composer.p(true)
                } else {
                    composer.Q()
                }
            }

            3 -> {
                // Button content
                p1 as b0.x0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    y4_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.Q()
                }
            }

            4 -> {
                // Lazy list item
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // Case 4 delegates to subtitleText with no change flags, while case 5 styles
                    // the same text inline.
                    subtitleText(text, composer, 0)
                } else {
                    composer.Q()
                }
            }

            5 -> {
                // Lazy list item
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val style = (composer.j(c5_2.a) as b5_2).l
                    val color = (composer.j(g0_2.a) as ColorScheme).s
                    y4_2.b(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 131066)
                } else {
                    composer.Q()
                }
            }

            else -> {
                // TextButton content
                p1 as b0.x0_2
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    y4_2.b(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262142)
                } else {
                    composer.Q()
                }
            }
        }
        return Unit
    }
}
