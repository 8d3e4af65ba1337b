/*
 * Shows a mood summary for a list of MoodEntry values over the range rangeStart to rangeEnd, in
 * two kinds. Kind 1 is the outer part: it calls RifqCard with a new kind-0 instance holding the
 * same entries and range, wrapped by j1.j_2.d, as the card content. Kind 0 sets up two nested
 * layout nodes named row and column, then emits the title and an entry-count label, the formatted
 * average, either a hint text when entries is empty or ExposureStepsBlock.MoodTrendChart, and a
 * fixed closing note. When composer.N returns false, either kind calls composer.Q instead and
 * emits nothing.
 */
package app.screens2

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import app.ui.components.UiComponentsKt
import net.draletec.rifq.data.MoodEntry

/**
 * entries gives the count, the mood values and, when not empty, the chart data; rangeStart and
 * rangeEnd are only forwarded, to the chart or to the inner instance.
 */
class MoodHistoryContent(
    val entries: List<MoodEntry>,
    val rangeStart: Long,
    val rangeEnd: Long,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(receiver: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                // N receives changed and 1 and whether the 0x11 bits equal exactly 16; e.g.
                // changed = 16 gives 0 and false, changed = 17 gives 1 and true.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = n1.m_2.a
                    val fillModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                    val rowPolicy = b0.u0.a(b0.j_2.e, n1.c_2.n, composer, 6)
                    // Long.hashCode folds composer.T to an Int as its high 32 bits XOR its low 32
                    // bits, e.g. 0x1_0000_0002 gives 1 xor 2 = 3; the result is compared with
                    // composer.K below.
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowModifier = n1.a_2.c(composer, fillModifier)
                    val nodeFactory = m2.h_2.b
                    composer.Y()
                    // composer.S chooses between k with the node factory and i0; the column node
                    // below repeats the same choice.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = m2.h_2.e
                    b1.b_2.v(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = m2.h_2.d
                    b1.b_2.v(composer, rowLocals, setLocalMap)
                    val setCompositeKey = m2.h_2.f
                    // The key is written through setCompositeKey only when composer.S is true or K
                    // differs from rowKey.
                    if (composer.S || composer.K() != rowKey) {
                        a2.i0_2.v(rowKey, composer, rowKey, setCompositeKey)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(composer, rowModifier, setModifier)
                    val columnPolicy = b0.s_2.a(b0.j_2.c, n1.c_2.p, composer, 0)
                    val columnKey = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val columnModifier = n1.a_2.c(composer, modifierCompanion)
                    composer.Y()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, columnPolicy, setMeasurePolicy)
                    b1.b_2.v(composer, columnLocals, setLocalMap)
                    if (composer.S || composer.K() != columnKey) {
                        a2.i0_2.v(columnKey, composer, columnKey, setCompositeKey)
                    }
                    b1.b_2.v(composer, columnModifier, setModifier)
                    val typographyLocal = y0.c5_2.a
                    y0.y4_2.b("اتجاه المزاج", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as y0.b5_2).h, composer, 6, 131070)
                    // The label interpolates entries.size, so an empty list still shows a count of
                    // 0.
                    val countLabel = "آخر ${entries.size} تسجيل"
                    val countStyle = (composer.j(typographyLocal) as y0.b5_2).l
                    y0.y4_2.b(countLabel, null, (composer.j(y0.g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 131066)
                    composer.p(true)
                    // Average mood over the listed entries, 0 when there are none.
                    val average = if (entries.isEmpty()) {
                        0.0
                    } else {
                        // Copies each entry's mood into a new list through an explicit iterator
                        // and passes it to b6.m_2.l0, whose result becomes average.
                        val moods = ArrayList<Any?>(b6.n_2.g0(entries, 10))
                        val iterator = entries.iterator()
                        while (iterator.hasNext()) {
                            moods.add(iterator.next().mood)
                        }
                        b6.m_2.l0(moods)
                    }
                    // %.1f rounds to one decimal in the default locale's format; with a dot
                    // separator 3.46 gives 3.5 and the empty case 0.0, each followed by the suffix
                    // ending in the Arabic-Indic digit five.
                    val averageLabel = String.format("%.1f", average) + " / ٥"
                    val styleLocal = y0.c5_2.a
                    val averageStyle = (composer.j(styleLocal) as y0.b5_2).g
                    val colorLocal = y0.g0_2.a
                    y0.y4_2.b(averageLabel, null, (composer.j(colorLocal) as ColorScheme).a, 0L, 0L, null, 0L, 0, false, 0, 0, averageStyle, composer, 0, 131066)
                    composer.p(true)
                    // Tested on entries, not on average, so a non-empty list gets the chart even
                    // when its average is 0.
                    if (entries.isEmpty()) {
                        // Each branch is bracketed by V with its own constant and a matching
                        // p(false).
                        composer.V(956348578)
                        val hintStyle = (composer.j(styleLocal) as y0.b5_2).l
                        y0.y4_2.b(
                            "سيظهر الرسم بعد أول تسجيل.", null, (composer.j(colorLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                            hintStyle,
                            composer, 6, 131066,
                        )
                        composer.p(false)
                    } else {
                        composer.V(956567810)
                        ExposureStepsBlock.MoodTrendChart(entries, rangeStart, rangeEnd, composer, 0)
                        composer.p(false)
                    }
                    val noteStyle = (composer.j(styleLocal) as y0.b5_2).l
                    // The closing note comes after both branches, so it appears whether or not a
                    // chart was drawn.
                    y0.y4_2.b(
                        "الرسم يوضح الاتجاه فقط ولا يمثل تقييمًا طبيًا.", null, (composer.j(colorLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                        noteStyle,
                        composer, 6, 131066,
                    )
                } else {
                    composer.Q()
                }
                Unit
            }
            else -> {
                val composer = rawComposer as Composer
                val changed = rawChanged as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // A fresh kind-0 instance with the same entries and range is built on every
                    // call, under key -1602272872, and passed as the card content.
                    UiComponentsKt.RifqCard(null, 0L, j1.j_2.d(-1602272872, MoodHistoryContent(entries, rangeStart, rangeEnd, 0), composer), composer, 384, 3)
                } else {
                    composer.Q()
                }
                Unit
            }
        }
    }
}
