/*
 * IdMapper is a function object whose kind, fixed at construction, picks one conversion for its
 * single untyped argument. The conversions read the id of a data entry, unwrap a context, pack two
 * floats into one 64-bit value or unpack them, wrap numbers, or run a side effect and return Unit.
 * Each branch casts p1 first, so an argument of the wrong type throws. Kind 14 reverses the
 * unpacking in 13, and the else branch reverses 28.
 */
package app.screens2

import android.content.Context
import android.content.ContextWrapper
import net.draletec.rifq.data.MoodEntry
import net.draletec.rifq.data.OcdCycleEntry
import net.draletec.rifq.data.ScreeningResult
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote
import net.draletec.rifq.data.WorryEntry

/**
 * Any kind outside 0 to 28, negatives included, reaches the else branch and needs a u.m_2
 * argument.
 */
class IdMapper(private val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as ThoughtRecord).id
            1 -> (p1 as OcdCycleEntry).id
            2 -> (p1 as MoodEntry).id
            3 -> (p1 as ScreeningResult).id
            4 -> {
                p1 as Boolean
                // The value of items is read and dropped; only the getter's side effects matter
                // here.
                ScreenLists.items
                Unit
            }
            5 -> (p1 as ThoughtRecord).id
            6 -> (p1 as VoiceNote).id
            7 -> (p1 as VoiceNote).id
            8 -> (p1 as WorryEntry).id
            9 -> (p1 as WorryEntry).id
            10 -> (p1 as WorryEntry).id
            11 -> {
                p1 as List<*>
                Unit
            }
            12 -> {
                p1 as c3.j_2
                Unit
            }
            13 -> {
                // The first float sits in the high 32 bits and the second in the low 32 bits. The
                // mask clears each half's sign bit, so both signs of a value compare alike against
                // the constant.
                val packed = (p1 as t1.b_2).a
                // The masked value equals this constant only for the unspecified marker.
                if ((packed and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    u.m_2(
                        java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())
                    )
                } else {
                    t0.f0_2.a
                }
            }
            14 -> {
                val vector = p1 as u.m_2
                val first = vector.a
                val second = vector.b
                // First float in the high 32 bits, second in the low 32 bits.
                val packed = (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(second).toLong())
                t1.b_2(packed)
            }
            15 -> {
                val context = p1 as Context
                // Only one level is unwrapped, and kinds 15 and 16 behave the same.
                if (context is ContextWrapper) context.baseContext else null
            }
            16 -> {
                val context = p1 as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            17 -> {
                p1 as p4.b_2
                t4.n_2()
            }
            18 -> (p1 as t4.u_2).g
            19 -> {
                val node = p1 as t4.u_2
                // Only w_2 nodes give a value, from calling a on their j with its c; other nodes
                // give null.
                if (node is t4.w_2) {
                    val children = node.j
                    children.a(children.c)
                } else {
                    null
                }
            }
            20 -> {
                p1 as u.i_2
                Unit
            }
            21 -> {
                val state = p1 as u.y0_2
                // f is read before and after the call to c, so the code below runs only when that
                // call changed it. For example, if f goes from 100 to 200 while the animation's a
                // is 150, g becomes 200.
                val previousDuration = state.f
                ((u.w1_2.b as Lazy<*>).value as l1.v_2).c(state, u.w1_2.a, state.g)
                val newDuration = state.f
                if (previousDuration != newDuration) {
                    val animation = state.n
                    if (animation != null) {
                        if (animation.a > newDuration) {
                            state.l()
                        } else {
                            animation.g = newDuration
                            if (animation.b == null) {
                                // h is recomputed from the new f only when b is null.
                                animation.h = p6.a_2.G((1.0 - animation.e.a(0)) * state.f)
                            }
                        }
                    } else if (newDuration != 0L) {
                        state.o()
                    }
                }
                Unit
            }
            22 -> {
                (p1 as () -> Any?).invoke()
                Unit
            }
            23 -> u.l_2(p1 as Float)
            24 -> u.l_2((p1 as Int).toFloat())
            // The conversion truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
            25 -> (p1 as u.l_2).a.toInt()
            26 -> u.l_2((p1 as j3.f_2).e)
            27 -> j3.f_2((p1 as u.l_2).a)
            28 -> {
                // This uses the same layout as kind 13 but has no check against the constant.
                val packed = (p1 as j3.g_2).a
                u.m_2(
                    java.lang.Float.intBitsToFloat((packed shr 32).toInt()),
                    java.lang.Float.intBitsToFloat((0xffffffffL and packed).toInt())
                )
            }
            else -> {
                val vector = p1 as u.m_2
                val first = vector.a
                val second = vector.b
                val packed = (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or
                    (0xffffffffL and java.lang.Float.floatToRawIntBits(second).toLong())
                j3.g_2(packed)
            }
        }
}
