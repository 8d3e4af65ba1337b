/*
 * Draws one screening option label through y0.y4_2.b in a three-argument function object. It takes
 * the composer and change flags from its second and third arguments and reads style field i from
 * the current y0.b5_2 typography. optionIndex must lie within option.options, or the lookup
 * throws.
 */
package app.screens2

import androidx.compose.runtime.Composer

/** Option text; the selected option gets a ✓ prefix. */
class OptionLabelContent(
    @JvmField val selected: Boolean,
    @JvmField val option: ScreeningDefinition,
    @JvmField val optionIndex: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.N(changed and 1, (changed and 17) != 16)) {
            // Selected text reads "✓  " followed by the option, so index 1 of ["No", "Yes"]
            // becomes "✓  Yes".
            y0.y4_2.b(
                if (selected) "✓  " + option.options[optionIndex] else option.options[optionIndex],
                androidx.compose.foundation.layout.b_2.g(n1.m_2.a, 17),
                0L,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                (composer.j(y0.c5_2.a) as y0.b5_2).i,
                composer,
                48,
                131068
            )
        } else {
            composer.Q()
        }
        return Unit
    }
}
