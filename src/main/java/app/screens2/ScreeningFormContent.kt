/*
 * Draws one of three composable bodies. The `kind` field picks the body. Kind 0 draws a save
 * button built from an answers list and a question index. Kind 1 lays out a column of three rows
 * with six QuickActionTile entries. Any other kind draws a save button that is enabled only when
 * three text states are non-blank. The seven constructor fields have no fixed types, so each
 * branch casts them to what it needs and the same field holds different things for each kind. The
 * secondary constructor fills the fields for kind 2, and every branch of invoke returns Unit.
 */
package app.screens2

import app.ui.components.UiComponentsKt
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * The fields are untyped, so an object that does not fit the chosen kind is not rejected here; it
 * fails with a cast exception when invoke runs that kind's branch.
 */
class ScreeningFormContent(
    @JvmField val callback: Function<*>,
    @JvmField val firstExtra: Any?,
    @JvmField val secondExtra: Any?,
    @JvmField val nameState: Any?,
    @JvmField val idState: Any?,
    @JvmField val phoneState: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the kind 2 form. The arguments land in the fields of the same place: name goes into
     * nameState, id into idState and phone into phoneState, and the kind 2 branch reads
     * those three as the text fields.
     */
    constructor(
        onSave: Function1<*, *>,
        name: MutableState<Any?>,
        id: MutableState<Any?>,
        phone: MutableState<Any?>,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>
    ) : this(
        callback = onSave,
        firstExtra = firstState,
        secondExtra = secondState,
        nameState = name,
        idState = id,
        phoneState = phone,
        kind = 2
    )

    /**
     * Each branch first tests the flag word. With flags = 16, `flags and 0x11` is 16, so N gets
     * false as its second argument; with flags = 0 or 17 it gets true. When N returns false, the
     * branch only calls Q.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Kind 0 and the else branch compare the value from K against `empty` by identity; kind 1
        // never uses it.
        val empty = b1.m_2.a
        when (kind) {
            0 -> {
                // In kind 0, firstExtra holds the answers list and secondExtra holds the question
                // index, while the nameState, idState and phoneState fields hold three other
                // states, so the field names do not describe their contents here.
                val onSave = callback as Function1<*, *>
                val answers = firstExtra as SnapshotStateList<Any?>
                val questionIndex = secondExtra as MutableIntState
                val firstState = nameState as MutableState<Any?>
                val secondState = idState as MutableState<Any?>
                val thirdState = phoneState as MutableState<Any?>
                val composerImpl = composer as Composer
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 0x11) != 16)) {
                    // The action is rebuilt only when f reports a change in onSave or K returns
                    // `empty`. Otherwise the stored action is reused, so it keeps the answers,
                    // index and states it captured when it was built, even if different objects
                    // arrive later.
                    val callbackChanged = composerImpl.f(onSave)
                    var onClick = composerImpl.K()
                    if (callbackChanged || onClick === empty) {
                        val action = k1.a_2(onSave, answers, questionIndex, firstState, secondState, thirdState, 1)
                        composerImpl.f0(action)
                        onClick = action
                    }
                    // This button always gets `false` as its last argument, where the else branch
                    // passes the computed `enabled`.
                    UiComponentsKt.filledActionButton(
                        6, 12, composerImpl, "حفظ التسجيل", null, onClick as () -> Unit, false
                    )
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            1 -> {
                // Kind 1 treats all six fields as zero-argument click actions. They are handed to
                // the tiles in the order callback, firstExtra, secondExtra, nameState, idState,
                // phoneState, which is the order the tiles are called in below.
                val calmAction = callback as () -> Unit
                val remembranceAction = firstExtra as () -> Unit
                val smallStepAction = secondExtra as () -> Unit
                val thoughtAction = nameState as () -> Unit
                val groundingAction = idState as () -> Unit
                val voiceAction = phoneState as () -> Unit
                val composerImpl = composer as Composer
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 0x11) != 16)) {
                    // The same 10f spacing is used for the outer column's arrangement and for each
                    // row's arrangement.
                    val spacing = 10f
                    // Outer column
                    val columnPolicy = b0.s_2.a(b0.j_2.g(spacing), n1.c_2.p, composerImpl, 6)
                    // Every container below repeats one sequence. It builds a policy, reads a key
                    // hash and the locals, then calls Y. It calls k with nodeFactory when S is
                    // true, or i0 otherwise. It then applies the policy, the locals, the key hash
                    // and the modifier through the four setters. Each container is later closed by
                    // its own p(true).
                    val columnKey = composerImpl.T.hashCode()
                    val columnLocals = composerImpl.l()
                    val modifier = n1.m_2.a
                    val columnModifier = n1.a_2.c(composerImpl, modifier)
                    val nodeFactory = m2.h_2.b
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = m2.h_2.e
                    b1.b_2.v(composerImpl, columnPolicy, setMeasurePolicy)
                    val setLocals = m2.h_2.d
                    b1.b_2.v(composerImpl, columnLocals, setLocals)
                    val setKeyHash = m2.h_2.f
                    // The key hash is written only when S is true or the value from K differs from
                    // the key; otherwise that setter is skipped.
                    if (composerImpl.S || composerImpl.K() != columnKey) {
                        a2.i0_2.v(columnKey, composerImpl, columnKey, setKeyHash)
                    }
                    val setModifier = m2.h_2.c
                    b1.b_2.v(composerImpl, columnModifier, setModifier)

                    // First row
                    val rowArrangement = b0.j_2.g(spacing)
                    val topAlignment = n1.c_2.n
                    val firstRowPolicy = b0.u0.a(rowArrangement, topAlignment, composerImpl, 6)
                    val firstRowKey = composerImpl.T.hashCode()
                    val firstRowLocals = composerImpl.l()
                    val firstRowModifier = n1.a_2.c(composerImpl, modifier)
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    b1.b_2.v(composerImpl, firstRowPolicy, setMeasurePolicy)
                    b1.b_2.v(composerImpl, firstRowLocals, setLocals)
                    if (composerImpl.S || composerImpl.K() != firstRowKey) {
                        a2.i0_2.v(firstRowKey, composerImpl, firstRowKey, setKeyHash)
                    }
                    b1.b_2.v(composerImpl, firstRowModifier, setModifier)
                    // Each row holds one tile passed 0L with a final 32 and one tile passed the
                    // color scheme's `h` with a final 0. The second row reverses the order of the
                    // two.
                    val calmIcon = w0.a_2.g()
                    val rowScope = b0.x0_2.a
                    QuickActionTile.tile(
                        "تهدئة القلق",
                        "تنفّس ببطء لدقيقتين",
                        calmIcon, calmAction, b0.x0_2.a(rowScope, modifier, 1.0f), 0L, composerImpl, 54, 32
                    )
                    val remembranceIcon = w0.c_2.c()
                    val remembranceModifier = b0.x0_2.a(rowScope, modifier, 1.0f)
                    // The color scheme is read again through j for each tile that needs `h`,
                    // rather than once for the whole column.
                    val colorSchemeLocal = y0.g0_2.a
                    QuickActionTile.tile(
                        "ذكر ودعاء",
                        "سند روحي موثّق", remembranceIcon, remembranceAction,
                        remembranceModifier, (composerImpl.j(colorSchemeLocal) as ColorScheme).h, composerImpl, 54, 0
                    )
                    // Closes the first row, so the next container opens as a sibling inside the
                    // outer column.
                    composerImpl.p(true)

                    // Second row
                    val secondRowPolicy = b0.u0.a(b0.j_2.g(spacing), topAlignment, composerImpl, 6)
                    val secondRowKey = composerImpl.T.hashCode()
                    val secondRowLocals = composerImpl.l()
                    val secondRowModifier = n1.a_2.c(composerImpl, modifier)
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    b1.b_2.v(composerImpl, secondRowPolicy, setMeasurePolicy)
                    b1.b_2.v(composerImpl, secondRowLocals, setLocals)
                    if (composerImpl.S || composerImpl.K() != secondRowKey) {
                        a2.i0_2.v(secondRowKey, composerImpl, secondRowKey, setKeyHash)
                    }
                    b1.b_2.v(composerImpl, secondRowModifier, setModifier)
                    // Lazily built and cached "Rounded.TaskAlt" icon
                    var taskAltIcon = w.v_2.e
                    // The icon is built only while the static field is null. Once it is stored,
                    // every later call, from any instance, reuses the same object.
                    if (taskAltIcon == null) {
                        val builder = a2.f_2("Rounded.TaskAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = a2.l0_2.a
                        val fill = u1.k0_2(u1.r_2.b)
                        val path = a2.i_2(0)
                        path.v(21.29f, 5.89f)
                        path.u(-10.0f, 10.0f)
                        path.m(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                        path.u(-2.83f, -2.83f)
                        path.m(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                        path.u(0.0f, 0.0f)
                        path.m(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.u(2.12f, 2.12f)
                        path.u(9.29f, -9.29f)
                        path.m(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                        path.u(0.0f, 0.0f)
                        path.l(21.68f, 4.87f, 21.68f, 5.5f, 21.29f, 5.89f)
                        path.h()
                        path.v(15.77f, 2.74f)
                        path.m(-1.69f, -0.69f, -3.61f, -0.93f, -5.61f, -0.57f)
                        path.l(6.09f, 2.9f, 2.84f, 6.18f, 2.15f, 10.25f)
                        path.l(1.01f, 17.0f, 6.63f, 22.78f, 13.34f, 21.91f)
                        path.m(3.96f, -0.51f, 7.28f, -3.46f, 8.32f, -7.31f)
                        path.m(0.4f, -1.47f, 0.44f, -2.89f, 0.21f, -4.22f)
                        path.m(-0.13f, -0.8f, -1.12f, -1.11f, -1.7f, -0.54f)
                        path.H(0.0f)
                        path.m(-0.23f, 0.23f, -0.33f, 0.57f, -0.27f, 0.89f)
                        path.m(0.22f, 1.33f, 0.12f, 2.75f, -0.52f, 4.26f)
                        path.m(-1.16f, 2.71f, -3.68f, 4.7f, -6.61f, 4.97f)
                        path.m(-5.1f, 0.47f, -9.33f, -3.85f, -8.7f, -8.98f)
                        path.m(0.43f, -3.54f, 3.28f, -6.42f, 6.81f, -6.91f)
                        path.m(1.73f, -0.24f, 3.37f, 0.09f, 4.77f, 0.81f)
                        path.m(0.39f, 0.2f, 0.86f, 0.13f, 1.17f, -0.18f)
                        path.u(0.0f, 0.0f)
                        path.m(0.48f, -0.48f, 0.36f, -1.29f, -0.24f, -1.6f)
                        path.l(16.31f, 2.98f, 16.04f, 2.85f, 15.77f, 2.74f)
                        path.h()
                        // path.f is cast to ArrayList, so it must hold an ArrayList by the time
                        // the builder receives it with fill.
                        a2.f_2.a(builder, path.f as ArrayList<*>, fill)
                        taskAltIcon = builder.b()
                        w.v_2.e = taskAltIcon
                    }
                    QuickActionTile.tile(
                        "خطوة صغيرة",
                        "نشاط يعيد طاقتك", taskAltIcon,
                        smallStepAction, b0.x0_2.a(rowScope, modifier, 1.0f),
                        (composerImpl.j(colorSchemeLocal) as ColorScheme).h, composerImpl, 54, 0
                    )
                    QuickActionTile.tile(
                        "وازن فكرتك",
                        "سجل CBT تفاعلي", w0.b_2.d(), thoughtAction,
                        b0.x0_2.a(rowScope, modifier, 1.0f), 0L, composerImpl, 54, 32
                    )
                    // Closes the second row. The tiles above belong to it because they are called
                    // between its setup and this call.
                    composerImpl.p(true)

                    // Third row
                    val thirdRowPolicy = b0.u0.a(b0.j_2.g(spacing), topAlignment, composerImpl, 6)
                    val thirdRowKey = composerImpl.T.hashCode()
                    val thirdRowLocals = composerImpl.l()
                    val thirdRowModifier = n1.a_2.c(composerImpl, modifier)
                    composerImpl.Y()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    b1.b_2.v(composerImpl, thirdRowPolicy, setMeasurePolicy)
                    b1.b_2.v(composerImpl, thirdRowLocals, setLocals)
                    if (composerImpl.S || composerImpl.K() != thirdRowKey) {
                        a2.i0_2.v(thirdRowKey, composerImpl, thirdRowKey, setKeyHash)
                    }
                    b1.b_2.v(composerImpl, thirdRowModifier, setModifier)
                    QuickActionTile.tile(
                        "رجوع للحظة",
                        "لحظة هلع أو تشتت",
                        w0.c_2.d(), groundingAction, b0.x0_2.a(rowScope, modifier, 1.0f), 0L, composerImpl, 54, 32
                    )
                    QuickActionTile.tile(
                        "رسالة صوتية",
                        "فضفض بصوتك", w0.d_2.b(), voiceAction,
                        b0.x0_2.a(rowScope, modifier, 1.0f), (composerImpl.j(colorSchemeLocal) as ColorScheme).h,
                        composerImpl, 54, 0
                    )
                    // Four containers were opened, so four p(true) calls are needed. This one
                    // closes the third row, and the next closes the outer column opened before the
                    // first row.
                    composerImpl.p(true)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
            else -> {
                // In this branch the name, id and phone fields hold the three text states, and
                // firstExtra and secondExtra hold two further states.
                val onSave = callback as Function1<*, *>
                val name = nameState as MutableState<Any?>
                val id = idState as MutableState<Any?>
                val phone = phoneState as MutableState<Any?>
                val firstState = firstExtra as MutableState<Any?>
                val secondState = secondExtra as MutableState<Any?>
                val composerImpl = composer as Composer
                val flags = changed as Int
                if (composerImpl.N(flags and 1, (flags and 0x11) != 16)) {
                    // Each value must be a String; null or another type throws at the cast. The
                    // result is true only when all three contain a non-whitespace character. For
                    // example, name "ab", id "  " and phone "5" give false because id is blank.
                    val enabled = !(name.value as String).isBlank() &&
                        !(id.value as String).isBlank() &&
                        !(phone.value as String).isBlank()
                    // As in kind 0, only a change in onSave or the `empty` value forces a new
                    // action. `enabled`, by contrast, is recomputed on every pass.
                    val callbackChanged = composerImpl.f(onSave)
                    var onClick = composerImpl.K()
                    if (callbackChanged || onClick === empty) {
                        // The arguments go to k1.a_2 in the order name, id, firstState, phone,
                        // secondState, followed by 2, where kind 0 passes its states followed by
                        // 1.
                        val action = k1.a_2(onSave, name, id, firstState, phone, secondState, 2)
                        composerImpl.f0(action)
                        onClick = action
                    }
                    // The first two integers differ from kind 0's button, which passes 6 and 12
                    // instead of 6 and 4.
                    UiComponentsKt.filledActionButton(
                        6, 4, composerImpl, "حفظ السجل", null, onClick as () -> Unit, enabled
                    )
                } else {
                    composerImpl.Q()
                }
                return Unit
            }
        }
    }
}
