/*
 * Packs many unrelated zero-argument callbacks into one function object: the kind fixed at
 * construction picks one branch of invoke, and that branch casts the untyped first and second
 * slots to the types it needs. Most branches hand a value to a callback, update Compose state or
 * start an Android activity; a few return a computed value such as a progress fraction or a packed
 * position. Branches that only act fall through to the final Unit. The casts are unchecked, so
 * pairing a kind with the wrong arguments fails only when invoke runs, not when the object is
 * built.
 */
package app.actions

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.collection.ScatterSet
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.briviren.CountryLines
import app.screens2.QuestionnaireSpec
import app.settings.SettingsViewModel
import app.ui.components.BottomDestination
import app.actions.b0_2
import app.actions.m2_2
import app.actions.n1_2
import app.actions.s2_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import net.draletec.rifq.audio.VoiceRecorder
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.SafetyContact
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThemePalette
import y0.a4_2
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Several small lambda bodies sharing one class; [kind] selects the body to run. */
@Suppress("UNCHECKED_CAST")
class ActionLambda2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Any? {

    /**
     * Fixes kind to 21, which launches block in scope; scope is stored in first and block in
     * second.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(21, scope, block)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val contributions = first as ScatterSet<Any?>
                val receiver = second as b0_2
                // Calls receiver.A once per element; an empty set does nothing.
                contributions.forEach { receiver.A(it) }
            }
            1 -> return e0.r0_2(first as k1.f_2, b6.v_2.e, second as k1.c_2)
            2 -> {
                val newValue = first as TextFieldValue
                val state = second as MutableState<TextFieldValue>
                // Only selection or composition changes are written back, so a value whose text
                // alone differs leaves the state untouched.
                if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) state.value = newValue
            }
            3 -> {
                val s = first as SettingsViewModel
                val t = second as t4.z_2
                s.saveChatSession()
                t.b()
            }
            4 -> (first as (Any?) -> Any?)((second as BottomDestination).route)
            5 -> {
                val composition = (first as m1.c_2).e
                val table = composition.c
                // This starting value is returned unchanged when composition.C is false or when
                // the search finds no match for second.
                var sources: Collection<*> = b6.u_2.e
                if (composition.C) {
                    val reader = table.c()
                    var result: m1.h_2? = null
                    var i = 0
                    try {
                        // locate the group, or the slot inside a group, that holds `second`
                        groups@ while (i < table.f) {
                            if (reader.l(i)) {
                                val node = reader.n(i)
                                // A match on the group's own node records a null slot index and
                                // ends the search, because this break is outside the inner loop.
                                if (node === second || (node as? m2_2)?.a === second) {
                                    result = m1.h_2(i, null)
                                    break
                                }
                            }
                            val b = reader.b
                            val actualIndex = s2_2.c(b, i)
                            val next = i + 1
                            // Slot count is the next group's start, read at offset next * 5 + 4 of
                            // b, minus this group's start, or reader.e for the last group; a start
                            // of 10 and a next start of 14 give four slots.
                            val slotCount = (if (next < reader.c) b[next * 5 + 4] else reader.e) - actualIndex
                            var j = 0
                            while (j < slotCount) {
                                val slot = reader.h(i, j)
                                if (slot === second || (slot as? m2_2)?.a === second) {
                                    result = m1.h_2(i, j)
                                    // The labelled break leaves both loops, so the first matching
                                    // slot in table order wins.
                                    break@groups
                                }
                                j++
                            }
                            i = next
                        }
                    } finally {
                        // Placed in finally so it is reached even when a lookup above throws.
                        reader.c()
                    }
                    val gr = result
                    if (gr != null) {
                        val group = gr.a
                        val slotIndex = gr.b
                        // C is checked again before a second reader is opened.
                        if (composition.C) {
                            val q = table.c()
                            try {
                                sources = a.a_2.I(q, group, slotIndex)
                            } finally {
                                q.c()
                            }
                        }
                        // Runs for every match, even when the check above skipped the lookup.
                        sources = b6.m_2.B0(sources, composition.D())
                    }
                }
                return sources
            }
            6 -> (second as MutableState<String>).value = first as String
            // Fraction of questions reached: index 2 with 5 questions gives (2 + 1) / 5 = 0.6;
            // because the division is in Float, an empty list gives a non-finite value, not an
            // exception.
            7 -> return ((second as MutableIntState).intValue + 1.0f) / (first as QuestionnaireSpec).questions.size
            8 -> (first as (ScreeningResult) -> Any?)(second as ScreeningResult)
            9 -> {
                val context = first as Context
                val c = second as SafetyContact
                // runCatching discards any exception from startActivity, such as no app handling
                // ACTION_DIAL.
                runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + c.phone))) }
            }
            10 -> {
                val s = first as SnapshotStateList<String>
                val id = second as String
                // Toggles membership: a present id is removed, an absent one appended.
                if (s.contains(id)) s.remove(id) else s.add(id)
            }
            11 -> (first as (ThemePalette) -> Any?)(second as ThemePalette)
            12 -> (first as (Any?) -> Any?)((second as CountryLines).code)
            13 -> (first as (FontScale) -> Any?)(second as FontScale)
            14 -> {
                val onExit = first as () -> Any?
                (second as MutableState<Boolean>).value = false
                // The flag is cleared before onExit runs, so the callback sees it as false.
                onExit()
            }
            15 -> {
                val onExit = first as () -> Any?
                val currentIndex = second as MutableIntState
                // Steps back one question; at index 0 there is nowhere to go, so onExit runs
                // instead, while 3 becomes 2.
                if (currentIndex.intValue == 0) onExit() else currentIndex.intValue = currentIndex.intValue - 1
            }
            16 -> {
                val rec = first as VoiceRecorder
                // Ratio of h() to maxDurationMs, clamped to 0..1: 45000 over 60000 gives 0.75, and
                // anything past the maximum gives 1.
                return ((second as n1_2).h().toFloat() / rec.maxDurationMs).coerceIn(0f, 1f)
            }
            17 -> (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
            18 -> {
                val packed = p6.a_2.E((first as p0.e_2).T((second as () -> Any?).invoke() as k2.w_2))
                return j3.j_2(packed)
            }
            19 -> {
                val measurement = first as l0.d_2
                val payload = second as p0.b_2
                measurement.d.invoke(payload)
            }
            20 -> {
                val context = first as Context
                val textClassification = second as TextClassification
                // The text's hash is the request code, 0 when text is null; FLAG_UPDATE_CURRENT
                // makes a later call with the same code update the existing PendingIntent's
                // extras.
                val pendingIntent = PendingIntent.getActivity(context, textClassification.text?.hashCode() ?: 0, textClassification.intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // From API 34 the send carries an ActivityOptions bundle and a CanceledException
                // is logged; the older path sends without options and does not catch it.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(a4.v1_2.g(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
            }
            21 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // UNDISPATCHED runs block on the calling thread until its first suspension instead
                // of queueing it.
                scope.launch(start = CoroutineStart.UNDISPATCHED) { block() }
            }
            22 -> {
                val manager = first as t0.t0_2
                // Width sits in the high 32 bits of this packed size.
                val contentSize = ((second as MutableState<*>).value as j3.l_2).a
                val position = manager.i()
                // packed x/y of the dragged handle on its line; stays unspecified when it cannot be computed
                var center = 9205357640488583168L
                if (position != null) {
                    val dragPosition = position.a
                    val text = manager.l()
                    if (text != null && text.f.length != 0) {
                        val handle = manager.r.value as i0.i0_2?
                        if (handle != null) {
                            val selection = manager.m().b
                            // Ordinals 0 and 1 read the high half of the packed selection, ordinal
                            // 2 the low half.
                            val rawOffset = when (handle.ordinal) {
                                0, 1 -> (selection shr 32).toInt()
                                2 -> (selection and 0xffffffffL).toInt()
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val layout = manager.d?.d()
                            if (layout != null) {
                                val layoutText = manager.d?.a?.a
                                if (layoutText != null) {
                                    // The mapped offset is clamped to the text length so the line
                                    // lookup below stays in range.
                                    val offset = manager.b.q(rawOffset).coerceIn(0, layoutText.f.length)
                                    // The x coordinate is the float in the high 32 bits of the
                                    // packed position.
                                    val x = Float.fromBits((layout.d(dragPosition) shr 32).toInt())
                                    val result = layout.a
                                    val paragraphs = result.b
                                    val line = paragraphs.d(offset)
                                    val lineLeft = result.d(line)
                                    val lineRight = result.e(line)
                                    // x is clamped to the line's horizontal span, ordered with min
                                    // and max so either edge order works.
                                    val clampedX = x.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                    // A zero size skips the distance test; otherwise, with width
                                    // 100, a drag 40 past the line edge passes (40 is not above
                                    // 50) and one 60 past does not.
                                    if (j3.l_2.a(contentSize, 0L) || !(abs(x - clampedX) > (contentSize shr 32).toInt() / 2)) {
                                        val top = paragraphs.f(line)
                                        // Vertical midpoint of the line: f of 20 and b of 40 give
                                        // 30.
                                        val centerY = (paragraphs.b(line) - top) / 2 + top
                                        // Packs the clamped x into the high 32 bits and centerY
                                        // into the low 32 bits, as raw float bits.
                                        center = (clampedX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
                                    }
                                }
                            }
                        }
                    }
                }
                return t1.b_2(center)
            }
            23 -> (first as z6.i_2).t(second)
            24 -> (first as u4.m_2).e(second as t4.j_2, false)
            25 -> {
                val layoutCoordinates = first as w.j_2
                val size = second as m2.i0_2
                layoutCoordinates.y = layoutCoordinates.t.a(size.e.d(), size.layoutDirection, size)
            }
            26 -> (first as Ref.ObjectRef<Any?>).element = m2.f_2.i(second as w.y_2, k2.v0.a)
            else -> {
                val source = first as a4_2
                val loc = second as y0.t0_2
                if (source != loc.a) {
                    // Runs only when source differs from loc.a; entries whose a is source are
                    // removed, then s is called on scope.a when both are non-null.
                    loc.b.removeAll { it.a == source }
                    val scope = loc.c
                    if (scope != null) {
                        scope.a?.s(scope, null)
                    }
                }
            }
        }
        return Unit
    }
}
