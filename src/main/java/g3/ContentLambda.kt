/*
 * Thirteen numbered bodies plus a fallback share one three-argument function object. The
 * constructor fixes branch and two captured values, and each invoke casts those captures and its
 * three arguments to the types its branch expects. Branch 0 applies a resolved typeface to a range
 * of a Spannable. Branches 1 through 12 emit Compose content (navigation items, list rows, a mood
 * card, a dialect picker, option chips, a thought-record card and buttons), each taking a scope,
 * the Composer and an int of change bits, and any other branch value handles a pointer change for
 * a drag node. Branch and captures are vals, so one instance always runs the same body, and the
 * luminance helper is used only by branch 10.
 */
package g3

import app.ui.support.i0_2
import androidx.compose.runtime.Composer
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import app.soldalia.ui.s_2
import app.soldalia.ui.u0
import app.soldalia.ui.v_2
import app.soldalia.ui.x0_2
import app.actions.d2_2
import app.actions.m_2
import b3.d0_2
import b3.k_2
import f3.d_2
import app.briviren.DialectPhrases
import app.briviren.ExecutionScope
import app.briviren.RifqArticle
import app.briviren.WellnessMessages
import java.text.DateFormat
import java.util.Date
import app.ui.components.BottomDestination
import app.ui.components.NavigationItems
import app.ui.components.ctaButton
import app.ui.components.filledActionButton
import app.ui.components.textActionButton
import app.ui.components.titledRowWithAction
import app.screens2.DialectSelectAction
import app.screens2.FieldAction
import app.screens2.ScreeningDefinition
import app.ui.theme.Colors
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ThoughtRecord
import u1.r_2
import x2.e0_2
import y.b0_2
import y.c0_2
import y0.b5_2
import y0.c5_2
import androidx.compose.material3.ColorScheme
import y0.g0_2
import y0.k1_2
import y0.w1_2
import y0.y4_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Content lambdas sharing one class; [branch] selects which body runs.
 */
class ContentLambda(
    @JvmField val branch: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every body yields Unit. Each branch casts its captures and arguments before doing any work,
     * so a wrong type throws ClassCastException at the start. Argument meaning differs by branch,
     * so a caller must pair a branch value with the matching argument shapes.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (branch) {
        0 -> {
            // Branch 0 resolves a font from the style's family, weight, style and synthesis fields
            // and sets it as a span over start to end on the captured Spannable.
            val dstSpan = firstCapture as Spannable
            val frs = secondCapture as f3.c_2
            val style = arg1 as e0_2
            val start = arg2 as Int
            val end = arg3 as Int
            val family = style.f
            // A null weight falls back to b3.t_2.k, a null d gives style value 0 and a null e
            // gives synthesis value 65535, so those three loader arguments are always set.
            val fontWeight = style.c ?: b3.t_2.k
            val fontStyle = style.d
            val styleValue = if (fontStyle != null) fontStyle.a else 0
            val synthesis = style.e
            val synthesisValue = if (synthesis != null) synthesis.a else 65535
            val loader = frs.f as d_2
            // The loader's i is cast to k_2 and asked for a font; the result's type then decides
            // where the Typeface comes from.
            val loadedFont = (loader.i as k_2).b(family, fontWeight, styleValue, synthesisValue)
            val typeface: Typeface
            // For any result other than d0_2, a v5.t_2 is built from that result and the loader's
            // current n and stored back into n, so the next call sees it; its d supplies the
            // typeface.
            if (loadedFont !is d0_2) {
                val currentTasks = loader.n
                val tracker = v5.t_2(loadedFont, currentTasks)
                loader.n = tracker
                typeface = tracker.d as Typeface
            } else {
                // A d0_2 result already carries the typeface in e, and n is left untouched.
                typeface = loadedFont.e as Typeface
            }
            // The typeface is wrapped in a3.b_2 with first argument 1 and covers start up to end
            // with flag value 33.
            dstSpan.setSpan(a3.b_2(1, typeface), start, end, 33)
            Unit
        }

        // Branch 1 emits one navigation item per NavigationItems.items entry and marks the one
        // whose route equals currentRoute as selected; if no route matches, none is selected.
        1 -> {
            val currentRoute = firstCapture as String
            val onSelect = secondCapture as Function1<*, *>
            val navigationBarScope = arg1 as x0_2
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // When the bits of changed under mask 6 are both clear, one is filled from composer.f
            // on the scope. For example, changed 0 with f true gives 4, and with f false gives 2.
            // Otherwise changed passes through unchanged.
            val bits = if ((changed and 6) == 0) (changed or (if (composer.f(navigationBarScope)) 4 else 2)) else changed
            // The second argument is false only when bits under mask 0x13 equal exactly 18. With
            // bits 4 it is 4, not 18, so items are emitted; when N returns false, Q runs instead.
            if (composer.N(bits and 1, (bits and 0x13) != 18)) {
                for (item in NavigationItems.items) {
                    val selected = currentRoute == item.route
                    // A new d2_2 click action is built only when f reports true for onSelect or
                    // item, or K returns m_2.a. It is then handed to f0; otherwise the value from
                    // K is used as is.
                    val rememberBits = composer.f(onSelect) or composer.f(item)
                    var rememberedValue = composer.K()
                    if (rememberBits || rememberedValue === m_2.a) {
                        rememberedValue = d2_2(4, onSelect, item)
                        composer.f0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    // Icon and label bodies are wrapped by j1.j_2.d under fixed integer keys, and
                    // the icon body also receives the selected flag.
                    val icon = j1.j_2.d(1032611053, i0.q_2(selected, item), composer)
                    val label = j1.j_2.d(356253578, b0.l_2(13, item), composer)
                    val colorSchemeLocal = g0_2.a
                    var selectedIconColor = (composer.j(colorSchemeLocal) as ColorScheme).a
                    val selectedTextColor = (composer.j(colorSchemeLocal) as ColorScheme).a
                    // The indicator color is derived through r_2.b from 0.14f and
                    // e2.c_2.C(composer).
                    var indicatorColor = r_2.b(0.14f, e2.c_2.C(composer))
                    val otherColor = r_2.g
                    val defaults = y0.j_2.m(composer.j(colorSchemeLocal) as ColorScheme)
                    // 16L marks an unspecified color; fall back to the defaults
                    if (selectedIconColor == 16L) {
                        selectedIconColor = defaults.a
                    }
                    val textColor = if (selectedTextColor != 16L) selectedTextColor else defaults.b
                    if (indicatorColor == 16L) {
                        indicatorColor = defaults.c
                    }
                    // The same otherColor fills all four unselected and disabled slots. Either all
                    // four take it, or, when it equals 16L, each takes its own default d, e, f or
                    // g.
                    val unselectedIconColor = if (otherColor != 16L) otherColor else defaults.d
                    val unselectedTextColor = if (otherColor != 16L) otherColor else defaults.e
                    val disabledIconColor = if (otherColor != 16L) otherColor else defaults.f
                    val disabledTextColor = if (otherColor != 16L) otherColor else defaults.g
                    // The final int keeps the bits of bits under mask 0xe and sets 0x180c00; with
                    // bits 4 it becomes 0x180c04.
                    w1_2.b(navigationBarScope, selected, onClick, icon, null,
                        false, label, false,
                        k1_2(selectedIconColor, textColor, indicatorColor, unselectedIconColor,
                            unselectedTextColor, disabledIconColor, disabledTextColor),
                        composer, (bits and 0xe) or 0x180c00)
                }
            } else {
                composer.Q()
            }
            Unit
        }

        // Branches 2, 4 and 8 render a titled row from the captured item's title and subtitle,
        // with the captured callback as its action.
        2 -> {
            val article = firstCapture as RifqArticle
            val onOpenArticle = secondCapture as () -> Unit
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            // Content is emitted only when the bits of changed under mask 0x11 are not exactly 16.
            // Changed 16 gives 16 and goes to Q, while changed 1 gives 1 and emits the row. The
            // same test guards branches 3 to 12.
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                titledRowWithAction(article.title, article.subtitle, onOpenArticle, composer, 0, 0)
            } else {
                composer.Q()
            }
            Unit
        }

        3 -> {
            val plan = firstCapture as SafetyPlan
            val onSafetyPlan = secondCapture as () -> Unit
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // The button text is one fixed label when plan.isEmpty() is true and another
                // otherwise; both labels call onSafetyPlan.
                val text = if (plan.isEmpty()) "أنشئ خطة سلامة" else "افتح خطة السلامة كاملة"
                ctaButton(text, onSafetyPlan, null, composer, 0, 4)
            } else {
                composer.Q()
            }
            Unit
        }

        4 -> {
            val resumable = firstCapture as ExecutionScope
            val onSleep = secondCapture as () -> Unit
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // Same shape as branch 2, with an ExecutionScope capture and onSleep as the
                // action.
                titledRowWithAction(resumable.title, resumable.subtitle, onSleep, composer, 0, 0)
            } else {
                composer.Q()
            }
            Unit
        }

        5 -> {
            val step = firstCapture as ExposureStep
            val onFear = secondCapture as () -> Unit
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // Branch 5 uses a fixed title with the step title as subtitle, and passes 6
                // instead of 0 as the first int.
                titledRowWithAction("جلسة تعرض", step.title, onFear, composer, 6, 0)
            } else {
                composer.Q()
            }
            Unit
        }

        6 -> {
            // Branch 6 lays out a mood card: a full-width row holding a weighted column of mood,
            // date, emotion and note text, followed by an optional sleep line.
            val entry = firstCapture as MoodEntry
            val label = secondCapture as String
            val cardScope = arg1 as v_2
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                val fillWidth = androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f)
                val rowMeasurePolicy = u0.a(b0.j_2.e, n1.c_2.n, composer, 6)
                val hashCode = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val materialized = n1.a_2.c(composer, fillWidth)
                val factory = m2.h_2.b
                // Each layout node follows the same order. Y runs first, then k with the factory
                // when S is true or i0 otherwise, then the measure policy, local map, key hash and
                // modifier setters. The key hash setter runs only when S is true or K differs from
                // the current hash.
                composer.Y()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = m2.h_2.e
                b1.b_2.v(composer, rowMeasurePolicy, setMeasurePolicy)
                val setLocalMap = m2.h_2.d
                b1.b_2.v(composer, compositionLocalMap, setLocalMap)
                val setKeyHash = m2.h_2.f
                if (composer.S || composer.K() != hashCode) {
                    i0_2.v(hashCode, composer, hashCode, setKeyHash)
                }
                val setModifier = m2.h_2.c
                b1.b_2.v(composer, materialized, setModifier)
                val weight = 1.0f
                if (!(weight > 0.0)) {
                    c0.a_2.a("invalid weight; must be greater than zero")
                }
                // The inner column gets weight 1.0 with fill true through LayoutWeightElement and
                // repeats the node sequence with its own hash and local map.
                val fillWeight = LayoutWeightElement(weight, true)
                val columnMeasurePolicy = s_2.a(b0.j_2.c, n1.c_2.p, composer, 0)
                val hashCode2 = composer.T.hashCode()
                val compositionLocalMap2 = composer.l()
                val materialized2 = n1.a_2.c(composer, fillWeight)
                composer.Y()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.i0()
                }
                b1.b_2.v(composer, columnMeasurePolicy, setMeasurePolicy)
                b1.b_2.v(composer, compositionLocalMap2, setLocalMap)
                if (composer.S || composer.K() != hashCode2) {
                    i0_2.v(hashCode2, composer, hashCode2, setKeyHash)
                }
                b1.b_2.v(composer, materialized2, setModifier)
                // Example: label "A" with mood 4 gives "A", two spaces, a fixed word, 4 and a
                // fixed suffix; mood is inserted in its plain string form.
                val moodText = label + "  مزاج " + entry.mood + " من ٥"
                val typographyLocal = c5_2.a
                y4_2.b(moodText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typographyLocal) as b5_2).i, composer, 0, 131070)
                // createdAt is read by Date as epoch milliseconds and formatted with medium date
                // and short time styles in the default locale.
                val dateText = DateFormat.getDateTimeInstance(2, 3).format(Date(entry.createdAt))
                val dateStyle = (composer.j(typographyLocal) as b5_2).l
                val colorSchemeLocal = g0_2.a
                // The date, note and sleep lines take ColorScheme.s as their color and pass 131066
                // in the last slot, while uncoloured lines pass 0L and 131070.
                y4_2.b(dateText, null, (composer.j(colorSchemeLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                    dateStyle, composer, 0, 131066)
                // Emotions are joined with an Arabic comma and a space, so ["a", "b"] becomes "a،
                // b"; an empty list shows nothing.
                if (!entry.emotions.isEmpty()) {
                    // Both arms pair V with p(false) under different keys, so the call sequence
                    // stays matched whichever arm runs.
                    composer.V(971893745)
                    y4_2.b(entry.emotions.joinToString("، "), null, 0L, 0L, 0L, null,
                        0L, 0, false, 0, 0, (composer.j(typographyLocal) as b5_2).l, composer, 0, 131070)
                    composer.p(false)
                } else {
                    composer.V(972011948)
                    composer.p(false)
                }
                // A note that holds only whitespace counts as blank and is hidden.
                if (!entry.note.isBlank()) {
                    composer.V(972085046)
                    val note = entry.note
                    val noteStyle = (composer.j(typographyLocal) as b5_2).l
                    y4_2.b(note, null, (composer.j(colorSchemeLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                        noteStyle, composer, 0, 131066)
                    composer.p(false)
                } else {
                    composer.V(972277804)
                    composer.p(false)
                }
                // The sleep text comes after this first p(true) and before the final one, which
                // matches the row's setup.
                composer.p(true)
                val sleepHours = entry.sleepHours
                if (sleepHours == null) {
                    composer.V(1182953956)
                    composer.p(false)
                } else {
                    composer.V(1182953957)
                    // Sleep hours use one decimal in the default locale, so 7.5 becomes "7.5" and
                    // 7 becomes "7.0", followed by a fixed suffix; a null value skips the line.
                    val sleepText = String.format("%.1f", sleepHours.toDouble()) + " س نوم"
                    val sleepStyle = (composer.j(typographyLocal) as b5_2).o
                    y4_2.b(sleepText, null, (composer.j(colorSchemeLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                        sleepStyle, composer, 0, 131066)
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.Q()
            }
            Unit
        }

        7 -> {
            // Branch 7 shows two prompt lines chosen by DialectPhrases.selectPhrase, then a row
            // holding one button per Dialect entry.
            val currentDialect = firstCapture as Dialect
            val onSelect = secondCapture as Function1<*, *>
            val cardScope = arg1 as v_2
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                val selectPhrase = DialectPhrases.selectPhrase(WellnessMessages.whichLanguage, composer)
                val typographyLocal = c5_2.a
                y4_2.b(selectPhrase, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typographyLocal) as b5_2).h, composer, 0, 131070)
                val selectPhrase2 = DialectPhrases.selectPhrase(WellnessMessages.changeInSettings, composer)
                val titleTypography = (composer.j(typographyLocal) as b5_2).l
                y4_2.b(selectPhrase2, null, (composer.j(g0_2.a) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                    titleTypography, composer, 0, 131066)
                val fillWidth = androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f)
                val spacing = 8f
                // The full-width modifier gets 8f as its second padding argument, and the row uses
                // 8f spacing between buttons.
                val verticalPadded = androidx.compose.foundation.layout.b_2.j(fillWidth, 0.0f, spacing, 0.0f, 13)
                val rowMeasurePolicy = u0.a(b0.j_2.g(spacing), n1.c_2.n, composer, 6)
                val hashCode = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val materialized = n1.a_2.c(composer, verticalPadded)
                val factory = m2.h_2.b
                composer.Y()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.i0()
                }
                b1.b_2.v(composer, rowMeasurePolicy, m2.h_2.e)
                b1.b_2.v(composer, compositionLocalMap, m2.h_2.d)
                val setKeyHash = m2.h_2.f
                if (composer.S || composer.K() != hashCode) {
                    i0_2.v(hashCode, composer, hashCode, setKeyHash)
                }
                b1.b_2.v(composer, materialized, m2.h_2.c)
                composer.V(-636497480)
                for (dialect in Dialect.entries) {
                    val label = dialect.displayName
                    // The cast makes currentDialect non-null, and identity comparison among enum
                    // entries matches equality, so exactly one button is selected.
                    val selected = currentDialect === dialect
                    // The action is keyed on onSelect and the dialect's ordinal. A new
                    // DialectSelectAction is built only when either reports a change or K returns
                    // m_2.a.
                    val rememberBits = composer.f(onSelect) or composer.d(dialect.ordinal)
                    var rememberedValue = composer.K()
                    if (rememberBits || rememberedValue === m_2.a) {
                        rememberedValue = DialectSelectAction(onSelect, dialect, 0)
                        composer.f0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Each button gets its own LayoutWeightElement of weight 1.0, so all dialect
                    // buttons carry the same weight.
                    textActionButton(0, 0, composer, label, LayoutWeightElement(1.0f, true), onClick, selected)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            Unit
        }

        8 -> {
            val screening = firstCapture as ScreeningDefinition
            val onOpenScreening = secondCapture as () -> Unit
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // Same row shape as branch 2, for a ScreeningDefinition.
                titledRowWithAction(screening.title, screening.subtitle, onOpenScreening, composer, 0, 0)
            } else {
                composer.Q()
            }
            Unit
        }

        9 -> {
            // Branch 9 renders the captured options as selectable chips in a column of rows, with
            // each chip's state taken from the captured selected list.
            val options = firstCapture as List<*>
            val selected = secondCapture as SnapshotStateList<String>
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                val spacing = 6f
                val columnMeasurePolicy = s_2.a(b0.j_2.g(spacing), n1.c_2.p, composer, 6)
                val hashCode = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val modifier = n1.m_2.a
                val materialized = n1.a_2.c(composer, modifier)
                val factory = m2.h_2.b
                composer.Y()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.i0()
                }
                b1.b_2.v(composer, columnMeasurePolicy, m2.h_2.e)
                b1.b_2.v(composer, compositionLocalMap, m2.h_2.d)
                val setKeyHash = m2.h_2.f
                if (composer.S || composer.K() != hashCode) {
                    i0_2.v(hashCode, composer, hashCode, setKeyHash)
                }
                b1.b_2.v(composer, materialized, m2.h_2.c)
                composer.V(553540005)
                // Options are laid out three to a row
                val thirds = options.chunked(3)
                // Example: seven options give rows of 3, 3 and 1, while an empty list gives no
                // rows and leaves only the outer column.
                for (row in thirds) {
                    val rowValues = row as List<String>
                    // Each row repeats the layout-node sequence with 6f spacing and the plain
                    // modifier.
                    val thirdsRowPolicy = u0.a(b0.j_2.g(spacing), n1.c_2.n, composer, 6)
                    val rowHashCode = composer.T.hashCode()
                    val thirdsCompositionLocalMap = composer.l()
                    val thirdsMaterialized = n1.a_2.c(composer, modifier)
                    val rowFactory = m2.h_2.b
                    composer.Y()
                    if (composer.S) {
                        composer.k(rowFactory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, thirdsRowPolicy, m2.h_2.e)
                    b1.b_2.v(composer, thirdsCompositionLocalMap, m2.h_2.d)
                    val rowSetKeyHash = m2.h_2.f
                    if (composer.S || composer.K() != rowHashCode) {
                        i0_2.v(rowHashCode, composer, rowHashCode, rowSetKeyHash)
                    }
                    b1.b_2.v(composer, thirdsMaterialized, m2.h_2.c)
                    composer.V(-1018808741)
                    for (value in rowValues) {
                        // chosen reads the SnapshotStateList during composition, so changes to
                        // selected are visible to the snapshot system on the next pass.
                        val chosen = selected.contains(value)
                        // The chip action d2_2(10, selected, value) is rebuilt only when f reports
                        // true for selected or value, or K returns m_2.a.
                        val rememberBits = composer.f(selected) or composer.f(value)
                        var rememberedValue = composer.K()
                        if (rememberBits || rememberedValue === m_2.a) {
                            rememberedValue = d2_2(10, selected, value)
                            composer.f0(rememberedValue)
                        }
                        textActionButton(0, 8, composer, value, null, rememberedValue as () -> Unit, chosen)
                    }
                    // The closing calls mirror the openings: p(false) then p(true) for each row,
                    // and the same pair once more for the outer column.
                    composer.p(false)
                    composer.p(true)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            Unit
        }

        10 -> {
            // Branch 10 lays out a thought-record card with the emotion, the intensity change, the
            // date, the automatic thought, an optional balanced thought and a delete button
            // calling onDeleteThought.
            val record = firstCapture as ThoughtRecord
            val onDeleteThought = secondCapture as () -> Unit
            val cardScope = arg1 as v_2
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                val fillWidth = androidx.compose.foundation.layout.c_2.b(n1.m_2.a, 1.0f)
                val rowMeasurePolicy = u0.a(b0.j_2.e, n1.c_2.n, composer, 6)
                val hashCode = composer.T.hashCode()
                val compositionLocalMap = composer.l()
                val materialized = n1.a_2.c(composer, fillWidth)
                val factory = m2.h_2.b
                composer.Y()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.i0()
                }
                b1.b_2.v(composer, rowMeasurePolicy, m2.h_2.e)
                b1.b_2.v(composer, compositionLocalMap, m2.h_2.d)
                val setKeyHash = m2.h_2.f
                if (composer.S || composer.K() != hashCode) {
                    i0_2.v(hashCode, composer, hashCode, setKeyHash)
                }
                b1.b_2.v(composer, materialized, m2.h_2.c)
                val emotion = record.emotion
                val typographyLocal = c5_2.a
                y4_2.b(emotion, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(typographyLocal) as b5_2).i, composer, 0, 131070)
                // Example: intensityBefore 8 and intensityAfter 3 render as "8 ← 3".
                val intensities = "${record.intensityBefore} ← ${record.intensityAfter}"
                val rowStyle = (composer.j(typographyLocal) as b5_2).i
                val statusColor: Long
                // A positive relief picks a contrast color based on ColorScheme.n, while zero or
                // negative relief uses ColorScheme.s.
                if (record.relief > 0) {
                    composer.V(494329382)
                    val color = (composer.j(g0_2.a) as ColorScheme).n
                    // Pick a text color that stays readable against the color's brightness
                    val backgroundLuminance = Color_luminance(color)
                    // Example: a luminance of 0.3 selects Colors.onDarkText, while 0.5 or higher
                    // selects Colors.onLightText.
                    statusColor = if (backgroundLuminance < 0.5f) Colors.onDarkText else Colors.onLightText
                } else {
                    composer.V(494330180)
                    statusColor = (composer.j(g0_2.a) as ColorScheme).s
                }
                // This single p(false) pairs with whichever V arm ran and comes before the
                // intensity text is emitted.
                composer.p(false)
                y4_2.b(intensities, null, statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, rowStyle, composer, 0, 131066)
                composer.p(true)
                // Only the date is shown here, in medium style, whereas branch 6 also shows the
                // time.
                val dateFormat = DateFormat.getDateInstance(2)
                val formattedDate = dateFormat.format(Date(record.createdAt))
                val dateStyle = (composer.j(typographyLocal) as b5_2).l
                val colorSchemeLocal = g0_2.a
                y4_2.b(formattedDate, null, (composer.j(colorSchemeLocal) as ColorScheme).s, 0L, 0L, null, 0L, 0, false, 0, 0,
                    dateStyle, composer, 0, 131066)
                y4_2.b("الفكرة: " + record.automaticThought, null, 0L, 0L, 0L,
                    null, 0L, 0, false, 0, 0, (composer.j(typographyLocal) as b5_2).k, composer, 0, 131070)
                // A blank balanced thought hides the line; otherwise the thought gets a fixed
                // prefix and is coloured with ColorScheme.a.
                if (!record.balancedThought.isBlank()) {
                    composer.V(-225525427)
                    val appended = "البديل المتوازن: " + record.balancedThought
                    val bodyStyle = (composer.j(typographyLocal) as b5_2).k
                    y4_2.b(appended, null, (composer.j(colorSchemeLocal) as ColorScheme).a, 0L, 0L, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 131066)
                    composer.p(false)
                } else {
                    composer.V(-225336761)
                    composer.p(false)
                }
                // The delete button passes 6 as its first int, whereas branch 3 passes 0.
                ctaButton("حذف هذا السجل", onDeleteThought, null, composer, 6, 4)
            } else {
                composer.Q()
            }
            Unit
        }

        11 -> {
            // Branch 11 renders a fixed titled row whose action is a d2_2 built from onClick and
            // the captured MutableIntState.
            val onClick = firstCapture as () -> Unit
            val contextSnapshot = secondCapture as MutableIntState<*>
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // Only onClick is checked with f, and the captured state is not part of the key. A
                // new d2_2 is built when onClick changes or K returns m_2.a.
                val onClickChanged = composer.f(onClick)
                var rememberedValue = composer.K()
                if (onClickChanged || rememberedValue === m_2.a) {
                    rememberedValue = d2_2(15, onClick, contextSnapshot)
                    composer.f0(rememberedValue)
                }
                titledRowWithAction("سجل فكرة", "خطوة واحدة في كل مرة",
                    rememberedValue as () -> Unit, composer, 54, 0)
            } else {
                composer.Q()
            }
            Unit
        }

        12 -> {
            // Branch 12 renders an add button that stays disabled while the captured text is
            // blank.
            val onAdd = firstCapture as Function1<*, *>
            val inputState = secondCapture as MutableState<*>
            val itemScope = arg1 as LazyItemScope
            val composer = arg2 as Composer
            val changed = arg3 as Int
            if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                // inputState.value must be a String or the cast throws. "" or "   " disables the
                // button, and "x" enables it.
                val enabled = !(inputState.value as String).isBlank()
                val onAddChanged = composer.f(onAdd)
                var rememberedValue = composer.K()
                if (onAddChanged || rememberedValue === m_2.a) {
                    // FieldAction is keyed only on onAdd and receives the inputState object itself
                    // rather than its current text.
                    rememberedValue = FieldAction(onAdd, inputState, 5)
                    composer.f0(rememberedValue)
                }
                filledActionButton(6, 4, composer, "أضف إلى القائمة",
                    null, rememberedValue as () -> Unit, enabled)
            } else {
                composer.Q()
            }
            Unit
        }

        else -> {
            // Any other branch value handles one pointer change for a drag node, with arguments
            // for the change, the previous change and an offset.
            val dragNode = firstCapture as c0_2
            val velocityTracker = secondCapture as h2.d_2
            val change = arg1 as g2.u_2
            val previousChange = arg2 as g2.u_2
            val offset = arg3 as t1.b_2
            // B is reset to 0L on every call, whether or not the change is accepted.
            dragNode.B = 0L
            // Nothing further happens unless the node's v returns true for this change.
            if (dragNode.v.invoke(change) as Boolean) {
                if (!dragNode.A) {
                    // y_3 is created only while it is still null, with Int.MAX_VALUE as the first
                    // argument, so an existing one is reused.
                    if (dragNode.y_3 == null) {
                        dragNode.y_3 = w0.d_2.a(Int.MAX_VALUE, 6, null)
                    }
                    // A is set before launching through x6.u_2.t on s0(), so later accepted
                    // changes skip this block while A stays true.
                    dragNode.A = true
                    x6.u_2.t(dragNode.s0(), null, null, b0_2(dragNode, null), 3)
                }
                // Each accepted change is fed to the velocity tracker before its delta is sent.
                a.a_2.f(velocityTracker, change, 0L)
                // The delta comes from previousChange.c and offset.a through t1.b_2.d.
                val delta = t1.b_2.d(previousChange.c, offset.a)
                val events = dragNode.y_3
                // y_3 is copied to a local and null-checked, so the delta is dropped when no y_3
                // exists.
                if (events != null) {
                    events.t(y.n_2(delta))
                }
            }
            Unit
        }
    }

    /**
     * The weights 0.299, 0.587 and 0.114 sum to 1, so channel values in 0 to 1 give a result in 0
     * to 1. Example: values 1.0, 0.0 and 0.0 from h, g and e give 0.299.
     */
    private fun Color_luminance(color: Long): Float {
        val red = r_2.h(color) * 0.299f
        val green = r_2.g(color) * 0.587f + red
        return r_2.e(color) * 0.114f + green
    }
}
