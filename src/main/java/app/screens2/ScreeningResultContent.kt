/*
 * Renders a screening result as a Compose lambda whose three untyped arguments are cast to a
 * scope, a Composer and an Int of change flags; kind 0 draws the body text and any other value
 * draws a card around a kind-0 instance.
 */
package app.screens2

import app.ui.components.RifqCard
import net.draletec.rifq.data.ScreeningResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer

public class ScreeningResultContent(
    val title: String,
    val result: ScreeningResult,
    val subtitle : String,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {

        when (kind) {

            // Card body: title, score and subtitle.
            0 -> {

                val cardScope = p1 as b0.v_2
                val composer = p2 as Composer
                // The check below passes flags and 1, and whether flags and 17 differs from 16:
                // for flags 16 these are 0 and false, for flags 17 they are 1 and true.
                val flags = p3 as Int

                // Composes the content, or skips it when the inputs are unchanged.
                if (composer.N(
                        flags and 1,
                        (flags and 17) != 16
                    )) {

                    val typography = y0.c5_2.a

                    val titleStyle = (composer.j(typography) as y0.b5_2).f
                    y0.y4_2.b(
                        title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 0, 131070
                    )

                    // The score line is a fixed Arabic label joined with result.score by string
                    // concatenation, styled with the typography's h field.
                    y0.y4_2.b(
                        "النتيجة: " +
                                result.score,
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as y0.b5_2).h, composer, 0, 131070
                    )

                    val subtitleStyle = (composer.j(typography) as y0.b5_2).k
                    val subtitleColor = (composer.j(y0.g0_2.a) as ColorScheme).s
                    // Only this call passes a color, and its last argument is 131066, 4 less than
                    // the 131070 of the other two text calls.
                    y0.y4_2.b(
                        subtitle, null, subtitleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 131066
                    )

                } else {

                    composer.Q()

                }

            }

            // List item: wraps the body above in a card.
            else -> {

                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = p3 as Int

                if (composer.N(
                        flags and 1,
                        (flags and 17) != 16
                    )) {

                    // The card's content wraps a fresh kind-0 instance with the same title, result
                    // and subtitle, so the card shows the same three text lines.
                    RifqCard(
                        null,
                        (composer.j(y0.g0_2.a) as ColorScheme).r,
                        j1.j_2.d(
                            1490123170,
                            ScreeningResultContent(title, result, subtitle, 0),
                            composer
                        ),
                        composer,
                        384,
                        1
                    )

                } else {

                    composer.Q()

                }

            }

        }

    }
}
