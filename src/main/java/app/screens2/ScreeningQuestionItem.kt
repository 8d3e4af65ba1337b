/*
 * Draws one of two parts of a screening question page, chosen by `kind`. Kind 0 shows a progress
 * indicator, then a counter text built from the current position and the number of questions. Any
 * other kind shows the current question's text. Both read the position from questionIndex through
 * h(), and both skip drawing and call Q when N returns false.
 */
package app.screens2

import y0.c5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

class ScreeningQuestionItem(
    @JvmField val screening: ScreeningDefinition,
    @JvmField val questionIndex: MutableIntState,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 0x11) != 16)) {
                    val screening = this.screening
                    // The progress provider is rebuilt only when h reports a change in the
                    // screening or K returns b1.m_2.a. questionIndex is passed in as the state
                    // object itself, not as its current value.
                    val screeningChanged = composerImpl.h(screening)
                    var progress = composerImpl.K()
                    val questionIndex = this.questionIndex
                    // Remembered progress provider for the current question
                    if (screeningChanged || progress === b1.m_2.a) {
                        progress = b1.d2_2(7, screening, questionIndex)
                        composerImpl.f0(progress)
                    }
                    y0.o2.b(
                        progress as () -> Float,
                        androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f),
                        e2.c_2.C(composerImpl),
                        0L,
                        0,
                        0.0f,
                        null,
                        composerImpl,
                        48
                    )
                    // The question index is zero-based, so one is added before formatting: on the
                    // first page with 5 questions the numbers passed are 1 and 5.
                    val script = a2.i0_2.i(questionIndex.h() + 1, screening.questions.size, "السؤال ", " من ")
                    val style = (composerImpl.j(c5_2.a) as y0.b5_2).n
                    y0.y4_2.b(
                        script, null, e2.c_2.E(composerImpl), 0L, 0L, null, 0L, 0, false, 0, 0,
                        style, composerImpl, 0, 131066
                    )
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            else -> {
                val composerImpl = composer as Composer
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 0x11) != 16)) {
                    // The index from h() must be at least 0 and below questions.size. For example,
                    // index 5 with 5 questions throws an index-out-of-bounds exception instead of
                    // drawing.
                    y0.y4_2.b(
                        screening.questions[questionIndex.h()], null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        (composerImpl.j(c5_2.a) as y0.b5_2).g, composerImpl, 0, 131070
                    )
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
        }
    }
}
