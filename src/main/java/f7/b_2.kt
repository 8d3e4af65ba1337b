/*
 * A three-argument function object whose body is picked by the integer e, with f as its only
 * captured value, cast to whatever type that body needs. Bodies 3 to 7 emit UI through the
 * Composer passed as second argument. Body 2 and the default case measure a child and return the
 * result of p0_2.G. Body 8 tries to move a text selection and returns whether it did. Bodies 0, 1,
 * 9 and 10 forward to the captured mutex, handler or state and return Unit.
 */
package f7

import app.ui.support.i0_2
import app.ui.support.l0_2
import about.WebsiteClickAction
import android.content.Context
import app.soldalia.ui.a0_2
import app.actions.c2_2
import app.actions.m_2
import androidx.compose.runtime.Composer
import c3.x_2
import app.ui.components.UiComponents
import app.briviren.CountryLines
import app.chat.dispatch.j0_2
import app.chat.dispatch.s1_2
import app.chat.dispatch.u0
import java.text.DateFormat
import java.util.Date
import app.layout.m0_2
import app.layout.p0_2
import net.draletec.rifq.data.ExposureSession
import theme.RifqColors
import u1.k0_2
import u1.r_2
import x2.d0_2
import y.s0_2
import y0.b5_2
import y0.c5_2
import y0.u3_2
import y0.w3_2
import y0.y4_2
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Several small lambdas sharing one class: [e] selects the body, [f] holds its captured value.
 */
class b_2(@JvmField val e: Int, @JvmField val f: Any?) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes the selector to 0, so the lambda runs the mutex body with the mutex as f; the owner
     * argument is not stored.
     */
    constructor(mutex: d_2, owner: c_2) : this(0, mutex)

    /**
     * Each body casts f and the three arguments to its own types, so a wrong pairing of e and f
     * fails with ClassCastException. Body 8 returns a Boolean, bodies 2 and the default case
     * return G's result, and the rest return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Bodies 6 and 7 compare composer.K() against this value; when they match, a new click
        // lambda is created and stored with f0.
        val empty = m_2.a
        val captured = f
        return when (e) {
            0 -> {
                // lock cancelled: clear the owner and release the mutex
                val mutex = captured as d_2
                d_2.g.set(mutex, null)
                mutex.f(null)
                Unit
            }

            1 -> {
                (captured as h_2).b()
                Unit
            }

            2 -> {
                val state = captured as s1_2
                val scope = first as p0_2
                val measurable = second as m0_2
                val constraints = third as j3.a_2
                // state.f packs two Int values in one Long. The upper 32 bits are clamped between
                // j and h of the constraints and the lower 32 between i and g. Example: upper 120
                // with a range of 0..80 becomes 80, and lower 30 with a range of 40..200 becomes
                // 40.
                val size = state.f
                val packed = constraints.a
                val minWidth = j3.a_2.j(packed)
                // measure at least at the stored size, within the incoming constraints
                val placeable = measurable.e(
                    j3.a_2.a(
                        packed,
                        (size shr 32).toInt().coerceIn(minWidth, j3.a_2.h(packed)),
                        0,
                        (size and 0xffffffffL).toInt().coerceIn(j3.a_2.i(packed), j3.a_2.g(packed)),
                        0,
                        10
                    )
                )
                // Reports the placeable's e and f with no alignment entries, and hands over a0_2
                // wrapping the placeable with selector 5.
                scope.G(placeable.e, placeable.f, emptyMap<Any?, Any?>(), a0_2(placeable, 5))
            }

            3 -> {
                val content = captured as (Any?, Any?, Any?) -> Any?
                val composer = second as Composer
                val changed = third as Int
                // The body runs only when N passes for the changed bits; otherwise Q is called
                // instead. (changed and 0x11) == 16 makes the second argument false, for example
                // with changed 16 or 17. Bodies 4 to 6 use the same test.
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // padded column with spacing around the card content
                    val modifier = androidx.compose.foundation.layout.b_2.g(n1.m_2.a, 16)
                    val measurePolicy = b0.s_2.a(b0.j_2.g(4), n1.c_2.p, composer, 6)
                    val hash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = n1.a_2.c(composer, modifier)
                    val factory = m2.h_2.b
                    // The calls from Y down to p(true) run in a fixed order; k(factory) runs when
                    // S is true and i0 runs otherwise.
                    composer.Y()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.i0()
                    }
                    b1.b_2.v(composer, measurePolicy, m2.h_2.e)
                    b1.b_2.v(composer, locals, m2.h_2.d)
                    val setHash = m2.h_2.f
                    // The hash is written only when S is true or K differs from it, so an
                    // unchanged hash on later passes skips i0_2.v.
                    if (composer.S || composer.K() != hash) {
                        i0_2.v(hash, composer, hash, setHash)
                    }
                    b1.b_2.v(composer, materialized, m2.h_2.c)
                    // Content receives b0.v_2.a as its first argument and 6 as its changed flags.
                    content.invoke(b0.v_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                Unit
            }

            4 -> {
                val lines = captured as CountryLines
                val composer = second as Composer
                val changed = third as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // The title is a fixed prefix followed by countryName from the captured
                    // CountryLines.
                    UiComponents.SectionTitle(
                        "\u062e\u0637\u0648\u0637 \u0627\u0644\u062f\u0639\u0645 \u0641\u064a " + lines.countryName,
                        null,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.Q()
                }
                Unit
            }

            5 -> {
                val session = captured as ExposureSession
                val composer = second as Composer
                val changed = third as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    val stepTitle = session.stepTitle
                    // A stepTitle for which h0 returns true is replaced by a fixed fallback title.
                    val title = if (v6.f_2.h0(stepTitle)) "\u062c\u0644\u0633\u0629 \u062a\u0639\u0631\u0636" else stepTitle
                    val typography = c5_2.a
                    y4_2.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as b5_2).i, composer, 0, 131070)
                    // Style 2 is DateFormat.MEDIUM for the date and 3 is SHORT for the time, in
                    // the default locale. createdAt is read as epoch milliseconds.
                    val createdAt = DateFormat.getDateTimeInstance(2, 3).format(Date(session.createdAt))
                    val dateStyle = (composer.j(typography) as b5_2).l
                    y4_2.b(createdAt, null, RifqColors.muted(composer), 0L, 0L, null, 0L, 0, false, 0, 0, dateStyle, composer, 0, 131066)
                    // Puts sudsStart, sudsPeak and sudsEnd on one line, separated by middle dots.
                    y4_2.b(
                        "\u0627\u0644\u0642\u0644\u0642: \u0628\u062f\u0627\u064a\u0629 " + session.sudsStart +
                            " \u00b7 \u0630\u0631\u0648\u0629 " + session.sudsPeak +
                            " \u00b7 \u0646\u0647\u0627\u064a\u0629 " + session.sudsEnd,
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as b5_2).k, composer, 0, 131070
                    )
                    // Integer division drops the leftover seconds: 150 seconds shows as 2 and 59
                    // as 0.
                    val summary = "\u0627\u0644\u0645\u062f\u0629 " + session.durationSeconds / 60 +
                        " \u062f\u0642\u064a\u0642\u0629 \u00b7 " +
                        (if (session.ritualResisted) "\u0642\u0627\u0648\u0645\u062a \u0627\u0644\u0637\u0642\u0633"
                        else "\u0646\u064f\u0641\u0650\u0651\u0630 \u0627\u0644\u0637\u0642\u0633")
                    val summaryStyle = (composer.j(typography) as b5_2).l
                    val statusColor: Long
                    // Each branch calls V with its own key and both reach the single p(false)
                    // below, so the calls stay paired whichever way ritualResisted goes. A
                    // resisted ritual gets the success colour and any other gets muted.
                    if (session.ritualResisted) {
                        composer.V(1452499092)
                        statusColor = RifqColors.success(composer)
                    } else {
                        composer.V(1452499890)
                        statusColor = RifqColors.muted(composer)
                    }
                    composer.p(false)
                    y4_2.b(summary, null, statusColor, 0L, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 131066)
                    // The note line appears only when h0 is false. The other branch still calls V
                    // with a different key, followed by p(false), so both paths stay paired.
                    if (!v6.f_2.h0(session.note)) {
                        composer.V(2077881695)
                        y4_2.b(session.note, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, (composer.j(typography) as b5_2).l, composer, 0, 131070)
                        composer.p(false)
                    } else {
                        composer.V(2077964341)
                        composer.p(false)
                    }
                } else {
                    composer.Q()
                }
                Unit
            }

            6 -> {
                val launcher = captured as d.h_2
                val composer = second as Composer
                val changed = third as Int
                if (composer.N(changed and 1, (changed and 0x11) != 16)) {
                    // w0.c_2.f is a static cache shared by every call, so the path below is built
                    // only while it is null.
                    var icon = w0.c_2.f
                    if (icon == null) {
                        // build the rounded upload icon once and cache it
                        val builder = a2.f_2("Rounded.Upload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = l0_2.a
                        val fill = k0_2(r_2.b)
                        val path = a2.i_2(0)
                        path.v(10.0f, 16.0f)
                        path.s(4.0f)
                        path.m(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        path.H(-5.0f)
                        path.s(1.59f)
                        path.m(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f)
                        path.t(12.71f, 3.7f)
                        path.m(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                        path.t(6.71f, 8.29f)
                        path.m(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
                        path.t(9.0f, 10.0f)
                        path.H(5.0f)
                        path.m(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        path.h()
                        path.v(6.0f, 18.0f)
                        path.s(12.0f)
                        path.m(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                        path.C(-0.45f, 1.0f, -1.0f, 1.0f)
                        path.t(6.0f, 20.0f)
                        path.m(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                        path.C(0.45f, -1.0f, 1.0f, -1.0f)
                        path.h()
                        // Adds the collected path nodes with the fill to the builder before b()
                        // produces the icon that gets cached.
                        a2.f_2.a(builder, path.f as ArrayList<*>, fill)
                        icon = builder.b()
                        w0.c_2.f = icon
                    }
                    // A new x0_2 with selector 14, capturing the launcher, is stored with f0 when
                    // h(launcher) is true or K returns the sentinel. Otherwise the lambda returned
                    // by K is reused.
                    val launcherChanged = composer.h(launcher)
                    var onClick = composer.K()
                    if (launcherChanged || onClick === empty) {
                        onClick = androidx.lifecycle.x0_2(14, launcher)
                        composer.f0(onClick)
                    }
                    UiComponents.SettingsRow(
                        icon,
                        "\u0627\u0633\u062a\u064a\u0631\u0627\u062f \u0646\u0633\u062e\u0629",
                        "\u0627\u0633\u062a\u0639\u062f \u0633\u062c\u0644\u0627\u062a\u0643 \u0645\u0646 \u0645\u0644\u0641 \u0631\u0650\u0641\u0642",
                        onClick as () -> Unit,
                        null,
                        null,
                        composer,
                        432,
                        48
                    )
                } else {
                    composer.Q()
                }
                Unit
            }

            7 -> {
                val context = captured as Context
                val itemScope = first as LazyItemScope
                val composer = second as Composer
                var changed = third as Int
                // When the bits under mask 6 are empty, they are filled from f(itemScope): 4 if it
                // returns true, 2 if false. Example: changed 0 with f true becomes 4, which makes
                // scopeChanged true below.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(itemScope)) 4 else 2)
                }
                // This test uses mask 0x13 and compares against 18, covering the bits added above.
                if (composer.N(changed and 1, (changed and 0x13) != 18)) {
                    val icon = w0.b_2.c()
                    // (changed and 0xe) == 4 holds for changed 4 but not for 2 or 6.
                    val scopeChanged = (changed and 0xe) == 4
                    val invalid = composer.h(context) or scopeChanged
                    var onClick = composer.K()
                    if (invalid || onClick === empty) {
                        // The action captures both the item scope and the context, and is rebuilt
                        // when either flag is set or K returns the sentinel.
                        onClick = WebsiteClickAction(itemScope, context)
                        composer.f0(onClick)
                    }
                    UiComponents.SettingsRow(
                        icon,
                        "studio.example",
                        "Designed & Developed by Alex Morgan \u00b7 \u00a9",
                        onClick as () -> Unit,
                        null,
                        null,
                        composer,
                        432,
                        48
                    )
                } else {
                    composer.Q()
                }
                Unit
            }

            8 -> {
                val manager = captured as r0.f_2
                var start = first as Int
                var end = second as Int
                val relativeToOriginal = third as Boolean
                // map offsets into the transformed text unless they already are
                if (!relativeToOriginal) {
                    start = manager.z.n(start)
                }
                if (!relativeToOriginal) {
                    end = manager.z.n(end)
                }
                var handled = true
                // Nothing changes unless manager.x is true. The result is true only when the range
                // differs from the current selection and fits the text.
                if (manager.x) {
                    val selection = manager.v.b
                    val emptyRange = x2.l0_2.c
                    // v.b packs the current selection, with start in the upper 32 bits and end in
                    // the lower 32. Example: a packed (3 shl 32) or 7 compared with start 3 and
                    // end 7 returns false without changes.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie within 0..length of v.a.f, and end equal to length is
                        // allowed. A range outside that resets A and returns false.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= manager.v.a.f.length) {
                            // A non-empty range given in transformed offsets sets h(true) on A. A
                            // collapsed range or one relative to the original sets s(false) and
                            // j0_2.None instead.
                            if (!relativeToOriginal && start != end) {
                                manager.A.h(true)
                            } else {
                                val state = manager.A
                                state.s(false)
                                state.p(j0_2.None)
                            }
                            // Sends a new x_2 to the callback w.v, holding the same text v.a and
                            // the range from d0_2.b(start, end).
                            manager.w.v.invoke(x_2(manager.v.a, d0_2.b(start, end), null))
                        } else {
                            val state = manager.A
                            state.s(false)
                            state.p(j0_2.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                handled
            }

            9 -> {
                val handler = captured as c2_2
                // Passes the Throwable given as first argument to the captured c2_2; the second
                // and third arguments are ignored.
                handler.invoke(first as Throwable)
                Unit
            }

            10 -> {
                val state = captured as u0
                val change = second as g2.u_2
                // Passes the c field of the g2.u_2 second argument to state.f.c; the first
                // argument is ignored.
                state.f.c(change.c)
                Unit
            }

            else -> {
                // Any e outside 0..10 lands here and expects a w3_2 as f.
                val state = captured as w3_2
                val scope = first as p0_2
                // The child is measured with the incoming constraints unchanged.
                val placeable = (second as m0_2).e((third as j3.a_2).a)
                // When j3.f_2.a(NaN, NaN) is true, the value is half of e for Vertical and half of
                // f otherwise, so f 48 gives 24. Otherwise the value comes from scope.N(NaN).
                val alignment = if (j3.f_2.a(Float.NaN, Float.NaN)) {
                    if (state.l == s0_2.Vertical) placeable.e / 2 else placeable.f / 2
                } else {
                    scope.N(Float.NaN)
                }
                // The value is reported under the key u3_2.f together with the child's size.
                scope.G(placeable.e, placeable.f, mapOf(Pair(u3_2.f, alignment)), a0_2(placeable, 8))
            }
        }
    }
}
