/*
 * Routes a one-argument call to one of many handlers, chosen by the integer selector fixed at
 * construction, and casts both the argument and the bound receiver to the types that handler
 * expects. Most handlers treat the receiver as a SettingsViewModel and pass an action object to
 * runAction or runSettingsUpdate. The two PIN handlers overwrite the caller's char array after
 * use. The chat handlers share the graph from loadChatGraph: they append the user's turn to its
 * uiState, check for crisis phrases before keyword routing, choose the next node and publish the
 * result to _chatState. The key handler casts the receiver to g1_2 and either commits typed text,
 * combining dead-key accents, or runs a matching key command.
 */
package app.chat.dispatch

import android.view.KeyCharacterMap
import android.view.KeyEvent

import app.actions.ActionLambda
import app.actions.LaunchBlock

import app.chat.dispatch.g1_2

import kotlinx.coroutines.flow.update

import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.ChatMessage
import net.draletec.rifq.data.ChatRole
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote

import app.core.ActionRunner
import app.core.IntAction
import app.settings.DataUpdateAction
import app.settings.SettingToggleAction
import app.settings.SettingsViewModel
import app.chat.ArabicNormalizer
import app.chat.CrisisLevel
import app.chat.DetectionResult
import app.chat.KeywordGroup
import app.chat.PhraseTables
import app.chat.QuickReply

/** Referensi fungsi gabungan: [selector] menentukan aksi yang dijalankan untuk argumen. */
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val selector: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), Function1<Any?, Any?> {

    /** Tombol fisik: ketik karakter (termasuk dead key) atau jalankan perintah tombol yang cocok. */
    private fun onKeyEvent(event: e2.b_2): Boolean {
        val keyEvent = event.a
        val input = receiver as g1_2
        val selectionState = input.f
        val editable = input.d
        var consumed = true
        // Text is only produced on key-down with a non-control character. A unicodeChar of 0
        // counts as an ISO control and falls through to the command path. A dead key has its high
        // bit set, so it is negative as an Int, isISOControl returns false for it, and it still
        // enters this branch.
        val commitText = if (keyEvent.action == KeyEvent.ACTION_DOWN &&
            !Character.isISOControl(keyEvent.unicodeChar)
        ) {
            val deadKeys = input.i
            val unicodeChar = keyEvent.unicodeChar
            // Android marks dead keys with the KeyCharacterMap COMBINING_ACCENT bit. Masking with
            // 0x7fffffff keeps only the accent, for example 0x80000301 becomes 0x301. No text is
            // committed for the dead key itself.
            val codePoint: Int? = if ((unicodeChar and 0x80000000.toInt()) != 0) {
                // Dead key: simpan aksennya untuk digabung dengan karakter berikutnya.
                deadKeys.a = unicodeChar and 0x7fffffff
                null
            } else {
                // The pending accent is cleared before it is combined, so it applies to one
                // following character only. getDeadChar returns 0 when the pair has no combined
                // form; the plain character is then committed and the accent is dropped.
                val pending = deadKeys.a
                if (pending != null) {
                    deadKeys.a = null
                    val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                    if (deadChar != 0) deadChar else unicodeChar
                } else {
                    unicodeChar
                }
            }
            if (codePoint != null) {
                c3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else null
        } else null
        // Text that is not editable leaves the key unconsumed so that others can handle it; after
        // a commit, selectionState.a is reset to null.
        if (commitText != null) {
            if (editable) {
                input.a(listOf(commitText))
                selectionState.a = null
            } else {
                consumed = false
            }
        } else if (e2.c_2.L(keyEvent) == 2) {
            val command = input.j.a(keyEvent)
            // A command whose e flag is set only runs while input is editable; otherwise the key
            // is reported as not consumed.
            if (command != null && (!command.e || editable)) {
                // consume.e starts true and the command action may clear it; its final value
                // becomes this method's result.
                val consume = kotlin.jvm.internal.s_2()
                consume.e = true
                val action = d.l_2(command, input, consume, 5)
                val value = input.c
                val offsetMapping = input.g
                val selection = t0.j0_2(value, offsetMapping, input.a.d(), selectionState)
                action.invoke(selection)
                val sameRange = x2.l0_2.b(selection.f, value.b)
                val text = selection.g
                // input.k is called only if the action changed the selection range or the text, so
                // a command that changes nothing sends no update.
                if (!sameRange || text != value.a) {
                    input.k.invoke(c3.x_2.a(value, text, selection.f, 4))
                }
                input.h?.e = true
                consumed = consume.e
            } else {
                consumed = false
            }
        } else {
            consumed = false
        }
        return consumed
    }

    /** Mengganti dialek percakapan. */
    private fun setDialect(dialect: Dialect) {
        (receiver as SettingsViewModel).setDialect(dialect)
    }

    /** Membuka kunci bila PIN sesuai. */
    private fun unlockWithPin(pin: CharArray): Boolean {
        // Verification uses the salt and hash stored in the current settings state.
        val sv = receiver as SettingsViewModel
        val state = sv.state
        val s = state.value.data.settings
        val verified = PinCodec.verify(pin, s.pinSalt, s.pinHash)
        // The caller's array is zero-filled whether or not the PIN matched, so it cannot be reused
        // after this call.
        pin.fill('\u0000')
        // Only a match changes state, by clearing isLocked; a failed attempt leaves the lock as it
        // was and just returns false.
        if (verified) {
            state.update { it.copy(isLocked = false) }
        }
        return verified
    }

    /**
     * Pesan percakapan: catat giliran pengguna; kenali krisis lebih dulu, jika tidak pilih simpul
     * lewat kata kunci, lalu lanjutkan pohon percakapan dari simpul itu.
     */
    private fun sendChatText(text: String) {
        val vm = receiver as SettingsViewModel
        val chatState = vm._chatState
        val graph = vm.loadChatGraph()
        val now = System.currentTimeMillis()
        val index = graph.index.nodes

        val user = text.trim()
        // Whitespace-only input adds no message; the current uiState is simply republished.
        if (user.isEmpty()) {
            chatState.value = graph.uiState
            return
        }
        graph.uiState = graph.uiState.copy(
            messages = graph.uiState.messages +
                ChatMessage(createdAt = now, role = ChatRole.USER, text = user)
        )

        // 1) Lapis keamanan: kenali sinyal krisis sebelum logika percakapan apa pun.
        val safetyText = ArabicNormalizer.normalize(user)
        // Crisis detection runs before keyword routing. Acute phrases are checked first, and
        // concern phrases only when no acute phrase is found. Blank normalized text yields a
        // default DetectionResult.
        val detection = if (safetyText.isBlank()) {
            DetectionResult()
        } else {
            val acute = ArabicNormalizer.findFirstMatch(safetyText, PhraseTables.acutePhrases)
            if (acute != null) {
                DetectionResult(CrisisLevel.ACUTE, acute)
            } else {
                val concern = ArabicNormalizer.findFirstMatch(safetyText, PhraseTables.concernPhrases)
                if (concern != null) DetectionResult(CrisisLevel.CONCERN, concern) else DetectionResult()
            }
        }
        // An acute match replaces the conversation flow: the fixed reply is appended, pending
        // choices are cleared, typing is turned off, a tag is added, and the method returns
        // without keyword routing.
        if (detection.level == CrisisLevel.ACUTE) {
            graph.crisis = true
            graph.uiState = graph.uiState.copy(
                messages = graph.uiState.messages + ChatMessage(
                    createdAt = now + 1L, role = ChatRole.ASSISTANT,
                    text = "\u0623\u0646\u0627 \u0648\u0627\u0642\u0641 \u0647\u0646\u0627. \u0627\u0644\u0643\u0644\u0627\u0645 \u062f\u0647 \u062a\u0642\u064a\u0644\u060c \u0648\u0625\u0646\u062a \u0645\u0647\u0645.\n\n\u0623\u0646\u0627 \u0645\u062c\u0631\u062f \u0623\u062f\u0627\u0629 \u062f\u0627\u062e\u0644 \u062a\u0637\u0628\u064a\u0642\u060c \u0648\u0645\u0634 \u0642\u0627\u062f\u0631 \u0623\u0633\u0627\u0639\u062f\u0643 \u0641\u064a \u0627\u0644\u0644\u062d\u0638\u0629 \u062f\u064a \u0628\u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0644\u064a \u062a\u0633\u062a\u0627\u0647\u0644\u0647. \u0627\u0644\u0644\u064a \u062a\u062d\u062a\u0627\u062c\u0647 \u062f\u0644\u0648\u0642\u062a\u064a \u0625\u0646\u0633\u0627\u0646 \u062d\u0642\u064a\u0642\u064a \u064a\u0633\u0645\u0639\u0643.\n\n\u0645\u0646 \u0641\u0636\u0644\u0643 \u0627\u062a\u0635\u0644 \u0628\u062e\u0637 \u0627\u0644\u062f\u0639\u0645\u060c \u0623\u0648 \u0643\u0644\u0651\u0645 \u062d\u062f \u062a\u062b\u0642 \u0641\u064a\u0647\u060c \u0648\u0644\u0627 \u062a\u0641\u0636\u0644 \u0644\u0648\u062d\u062f\u0643.",
                    kind = "crisis"),
                pendingChoices = emptyList(),
                typing = false,
                tags = graph.uiState.tags + "\u0623\u0632\u0645\u0629",
            )
            chatState.value = graph.uiState
            return
        }
        // A concern match appends its reply at now + 1 but does not return, so the keyword-chosen
        // node still follows at now + 2. This keeps the order user, concern, node.
        if (detection.level == CrisisLevel.CONCERN) {
            graph.crisis = true
            graph.uiState = graph.uiState.copy(
                messages = graph.uiState.messages + ChatMessage(
                    createdAt = now + 1L, role = ChatRole.ASSISTANT,
                    text = "\u0627\u0644\u0644\u064a \u0628\u062a\u0648\u0635\u0641\u0647 \u062a\u0642\u064a\u0644 \u0641\u0639\u0644\u0627\u064b\u060c \u0648\u0634\u0643\u0631\u0627\u064b \u0625\u0646\u0643 \u0642\u0644\u062a\u0647.\n\n\u0642\u0628\u0644 \u0645\u0627 \u0646\u0643\u0645\u0644: \u0644\u0648 \u062d\u0633\u0651\u064a\u062a \u0641\u064a \u0623\u064a \u0648\u0642\u062a \u0625\u0646 \u0627\u0644\u0623\u0644\u0645 \u0628\u0642\u0649 \u0623\u0643\u0628\u0631 \u0645\u0646 \u0625\u0646\u0643 \u062a\u0633\u062a\u062d\u0645\u0644\u0647\u060c \u0623\u0648 \u062c\u062a \u0641\u064a \u0628\u0627\u0644\u0643 \u0641\u0643\u0631\u0629 \u0625\u0646\u0643 \u062a\u0623\u0630\u064a \u0646\u0641\u0633\u0643\u060c \u0645\u062a\u0633\u062a\u0646\u0627\u0634 \u2014 \u0627\u0637\u0644\u0628 \u0645\u0633\u0627\u0639\u062f\u0629 \u0625\u0646\u0633\u0627\u0646 \u0641\u0648\u0631\u0627\u064b.",
                    kind = "concern"),
                tags = graph.uiState.tags + "\u064a\u0623\u0633",
            )
        }

        // 2) Filter kata-kunci → simpul; jika tak ada kecocokan → simpul "fallback" atau simpul awal.
        val normalized = ArabicNormalizer.normalize(user)
        var bestGroup: KeywordGroup? = null
        if (!normalized.isBlank()) {
            // bestScore starts at 0, so a group is only picked if its score is above 0, and a
            // group with no hits is never picked.
            var bestScore = 0
            for (group in graph.index.groups) {
                val hits = group.words.count { w -> ArabicNormalizer.containsPhrase(normalized, w) }
                if (hits != 0) {
                    // Each matched word is worth 10, plus the group's weight. Example: 2 hits with
                    // weight 3 gives 23, which beats 1 hit with weight 12, which gives 22.
                    val score = hits * 10 + group.weight
                    // The comparison is strict, so on a tied score the earlier group in
                    // graph.index.groups keeps the choice.
                    if (score > bestScore) {
                        bestScore = score
                        bestGroup = group
                    }
                }
            }
        }
        // If no group matched, or the group's id has no node, the "fallback" node is used; failing
        // that, the start node.
        val nextNode = bestGroup?.let { index[it.id] }
            ?: index["fallback"]
            ?: graph.index.start()
        graph.uiState = graph.buildUi(nextNode, now + 2)
        chatState.value = graph.uiState
    }

    /** Dipanggil saat tombol jawaban cepat diketuk — cabang percakapan berikutnya. */
    private fun selectChatReply(choice: QuickReply) {
        val vm = receiver as SettingsViewModel
        val chatState = vm._chatState
        val graph = vm.loadChatGraph()
        val now = System.currentTimeMillis()
        // The chosen reply's label is recorded as the user's turn before any branching.
        graph.uiState = graph.uiState.copy(
            messages = graph.uiState.messages + ChatMessage(createdAt = now, role = ChatRole.USER, text = choice.label)
        )
        // A blank or unknown next id only appends the user's turn and republishes the state; the
        // conversation stays on its current node.
        val target = if (choice.next.isBlank()) null else graph.index.nodes[choice.next]
        if (target != null) graph.uiState = graph.buildUi(target, now + 1L)
        chatState.value = graph.uiState
    }

    /**
     * Each data mutation below passes one action object to runAction. The integer given with it is
     * that action's own code and does not match this class's selector; for example, addWorry is
     * selector 9 but uses code 3.
     */
    private fun addWorry(text: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(text, 3))
    }

    private fun deleteWorry(id: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(id, 6))
    }

    private fun deleteExposureStep(id: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(id, 0))
    }

    private fun addThoughtRecord(r: ThoughtRecord) {
        (receiver as SettingsViewModel).runAction(ActionLambda(25, r))
    }

    private fun deleteThoughtRecord(id: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(id, 1))
    }

    private fun addActivity(t: ActivityTask) {
        (receiver as SettingsViewModel).runAction(ActionLambda(24, t))
    }

    private fun deleteActivity(id: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(id, 4))
    }

    private fun addExposureStep(step: ExposureStep) {
        (receiver as SettingsViewModel).runAction(ActionLambda(16, step))
    }

    private fun addVoiceNote(note: VoiceNote) {
        (receiver as SettingsViewModel).runAction(ActionLambda(22, note))
    }

    private fun resetDhikr(id: String) {
        (receiver as SettingsViewModel).runAction(DataUpdateAction(id, 2))
    }

    private fun toggleQuickWin(id: String) {
        val vm = receiver as SettingsViewModel
        // Unlike the other mutations, the ActionRunner also receives the view model itself along
        // with the id.
        vm.runAction(ActionRunner(9, vm, id))
    }

    /**
     * Settings setters go through runSettingsUpdate, always with false as the second argument,
     * instead of runAction.
     */
    private fun setCountry(code: String) {
        (receiver as SettingsViewModel).runSettingsUpdate(DataUpdateAction(code, 5), false)
    }

    private fun setThemePalette(p: ThemePalette) {
        (receiver as SettingsViewModel).runSettingsUpdate(ActionLambda(21, p), false)
    }

    private fun setSaveChatTranscripts(on: Boolean) {
        (receiver as SettingsViewModel).runSettingsUpdate(SettingToggleAction(0, on), false)
    }

    private fun setBiometricEnabled(on: Boolean) {
        (receiver as SettingsViewModel).runSettingsUpdate(SettingToggleAction(3, on), false)
    }

    private fun setBlockScreenshots(on: Boolean) {
        (receiver as SettingsViewModel).runSettingsUpdate(SettingToggleAction(1, on), false)
    }

    private fun exportJournal(text: String) {
        val vm = receiver as SettingsViewModel
        // Export is not sent to runAction; it builds a LaunchBlock with code 4 from vm and text
        // and passes it to x6.u_2.t.
        x6.u_2.t(androidx.lifecycle.w0_2.g(vm), null, null, LaunchBlock(vm, text, null, 4), 3)
    }

    private fun setFontScale(s: FontScale) {
        (receiver as SettingsViewModel).runSettingsUpdate(ActionLambda(17, s), false)
    }

    private fun setSoundEnabled(on: Boolean) {
        (receiver as SettingsViewModel).runSettingsUpdate(SettingToggleAction(2, on), false)
    }

    private fun setHapticEnabled(on: Boolean) {
        (receiver as SettingsViewModel).runSettingsUpdate(SettingToggleAction(4, on), false)
    }

    private fun setThemeMode(m: ThemeMode) {
        (receiver as SettingsViewModel).runSettingsUpdate(ActionLambda(19, m), false)
    }

    /** Mengaktifkan kunci aplikasi: simpan hash PIN, lalu hapus PIN mentah dari memori. */
    private fun setPin(input: CharArray) {
        val vm = receiver as SettingsViewModel
        // The PIN is hashed before the array is zero-filled, so these two steps cannot swap; the
        // hash is then stored through a settings update and a confirmation message is shown.
        val hashed = PinCodec.hash(input)
        input.fill('\u0000')
        vm.runSettingsUpdate(ActionLambda(14, hashed), false)
        vm.showMessage("تم تفعيل قفل التطبيق")
    }

    private fun setIntensity(n: Int) {
        (receiver as SettingsViewModel).runSettingsUpdate(IntAction(n, 1), false)
    }

    /** Posisi dari penerima (dalam bentuk terkemas); diteruskan ke induk bila ada. */
    private fun onPosition(position: t1.b_2) {
        val packed = position.a
        val node = receiver as o0.f_2
        // The launch happens only when this lookup finds a parent; otherwise the packed position
        // is ignored.
        val parent = m2.f_2.i(node, p0.g_2.a) as p0.f_2?
        if (parent != null) {
            val callback = o0.e_2(node, packed)
            x6.u_2.t(node.s0(), null, null, LaunchBlock(node, parent, callback, null, 10), 3)
        }
    }

    @Suppress("ReturnCount", "LongMethod", "CyclomaticComplexMethod")
    override fun invoke(p1: Any?): Any? {
        // Selectors 1 and 16 both call setDialect. Handlers 0 and 2 return a Boolean, and the
        // others return Unit. Any selector not listed, including values above 28, is treated as a
        // position call.
        return when (selector) {
            0 -> onKeyEvent(p1 as e2.b_2)
            1 -> setDialect(p1 as Dialect)
            2 -> unlockWithPin(p1 as CharArray)
            3 -> sendChatText(p1 as String)
            4 -> selectChatReply(p1 as QuickReply)
            5 -> addThoughtRecord(p1 as ThoughtRecord)
            6 -> deleteThoughtRecord(p1 as String)
            7 -> addActivity(p1 as ActivityTask)
            8 -> deleteActivity(p1 as String)
            9 -> addWorry(p1 as String)
            10 -> deleteWorry(p1 as String)
            11 -> addExposureStep(p1 as ExposureStep)
            12 -> deleteExposureStep(p1 as String)
            13 -> toggleQuickWin(p1 as String)
            14 -> resetDhikr(p1 as String)
            15 -> setThemePalette(p1 as ThemePalette)
            16 -> setDialect(p1 as Dialect)
            17 -> setFontScale(p1 as FontScale)
            18 -> setSoundEnabled(p1 as Boolean)
            19 -> setHapticEnabled(p1 as Boolean)
            20 -> setSaveChatTranscripts(p1 as Boolean)
            21 -> setCountry(p1 as String)
            22 -> setPin(p1 as CharArray)
            23 -> setBiometricEnabled(p1 as Boolean)
            // Any Number is accepted and truncated to Int, so a Long or Double argument also
            // works.
            24 -> setIntensity((p1 as Number).toInt())
            25 -> setBlockScreenshots(p1 as Boolean)
            26 -> setThemeMode(p1 as ThemeMode)
            27 -> addVoiceNote(p1 as VoiceNote)
            28 -> exportJournal(p1 as String)
            else -> onPosition(p1 as t1.b_2)
        }
    }

}
