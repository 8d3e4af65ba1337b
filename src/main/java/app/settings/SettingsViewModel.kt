/*
 * Holds the whole app's data and UI flags in one StateFlow, loaded from the repository at startup.
 * Every data or settings write goes through runAction or runSettingsUpdate. These take a mutex,
 * read the latest data, save it, and only then publish it. Chat runs on a ChatGraphState that is
 * cached per dialect. sendChatText and selectChatReply advance that graph, and each turn copies
 * the result into _chatState. Lock, PIN, reminders, backup and reset are thin wrappers around
 * these paths or around the coroutine classes in this package.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionLambda
import app.chat.ArabicNormalizer
import app.chat.ChatGraphState
import app.chat.ChatUiState
import app.chat.CrisisLevel
import app.chat.DetectionResult
import app.chat.KeywordGroup
import app.chat.PhraseTables
import app.chat.QuickReply
import app.content.loadDialectGraph
import app.content.parseDialectGraph
import app.reminders.scheduleReminders
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.briviren.DhikrItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.draletec.rifq.data.ActivityTask
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatMessage
import net.draletec.rifq.data.ChatRole
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.DhikrProgress
import net.draletec.rifq.data.ExposureStep
import net.draletec.rifq.data.FontScale
import net.draletec.rifq.data.PinCodec
import net.draletec.rifq.data.RifqRepository
import net.draletec.rifq.data.SafetyPlan
import net.draletec.rifq.data.ThemeMode
import net.draletec.rifq.data.ThemePalette
import net.draletec.rifq.data.ThoughtRecord
import net.draletec.rifq.data.VoiceNote

/**
 * محوّل واحد للواجهة — كل الحالة والعمليات تمر عبر StateFlow هنا.
 * UI لا تعدّل Entities / Data Classes مباشرة.
 */
class SettingsViewModel(
    val repository: RifqRepository,
    val application: Application
) : ViewModel() {

    /**
     * Starts as the default RifqUiState until init replaces it after repository.load. Other
     * classes in this package also write it directly.
     */
    val state = MutableStateFlow(RifqUiState())
    val stateView: StateFlow<RifqUiState> = state.asStateFlow()

    // مسوّد المحادثة — يُحافظ عليه عبر التنقل بين الشاشات
    internal val _chatState = MutableStateFlow(ChatUiState())
    /**
     * Published only by the chat methods and setDialect, and always as a copy of the graph's
     * current uiState.
     */
    val chatStateView: StateFlow<ChatUiState> = _chatState.asStateFlow()

    // حالة المحادثة (شجرة القرارات)
    private var chatGraph: ChatGraphState? = null
    /**
     * Records the dialect the cached graph was built for. A mismatch with the current settings
     * makes loadChatGraph build a new graph.
     */
    private var chatGraphDialect: Dialect? = null

    /**
     * Returns the cached graph while the dialect is unchanged. Otherwise it loads the dialect's
     * graph, and if loading throws it uses a graph with no nodes and no intents. Replacing the
     * cache drops the old graph's conversation and flags.
     */
    fun loadChatGraph(): ChatGraphState {
        val dialect = state.value.data.settings.dialect
        chatGraph?.let { if (chatGraphDialect == dialect) return it }
        val index = runCatching { loadDialectGraph(application, dialect) }.getOrElse { parseDialectGraph("{\"nodes\":[],\"intents\":[]}") }
        return ChatGraphState(index).also { chatGraph = it; chatGraphDialect = dialect }
    }

    fun saveChatSession() {
        // Nothing is saved when no graph exists yet, when it has no messages, or when only the
        // assistant has spoken.
        val graph = chatGraph ?: return
        val messages = graph.uiState.messages
        if (messages.isNullOrEmpty()) return
        if (messages.none { it.role == ChatRole.USER }) return
        val settings = state.value.data.settings
        val now = System.currentTimeMillis()
        // A createdAt of 0 means no start time was ever stamped, so the session starts and ends at
        // now.
        val startedAt = if (graph.createdAt != 0L) graph.createdAt else now
        // With transcripts turned off, the session still keeps tags, mood signal and the crisis
        // flag. Only the messages list is empty.
        val session = ChatSession(
            createdAt = startedAt,
            endedAt = now,
            tags = graph.uiState.tags.toList(),
            moodSignal = graph.uiState.moodSignal,
            crisisTriggered = graph.crisis,
            messages = if (settings.saveChatTranscripts) graph.uiState.messages else emptyList()
        )
        // Goes through runAction, so the save waits its turn behind other writes under the mutex.
        runAction(ActionLambda(23, session))
    }

    fun showMessage(message: String?) {
        // Passing null clears the message.
        state.update { it.copy(message = message) }
    }

    // ===== تحميل البيانات عند الإقلاع =====
    init {
        // The state stays in its default loading form until repository.load returns.
        viewModelScope.launch {
            val data = repository.load()
            // The app starts locked only when the lock is on and a PIN is stored. A lock flag
            // without a PIN starts unlocked.
            state.value = RifqUiState(
                data = data,
                isLoading = false,
                isLocked = data.settings.lockEnabled && data.settings.hasPin
            )
            if (data.settings.anyReminderEnabled) {
                scheduleReminders(application, data.settings)
            }
        }
    }

    // One change at a time: each reads the data that the one before it saved.
    private val updates = Mutex()

    // ===== تشغيل عملية على البيانات (تحفظ تلقائيا) =====
    fun runAction(action: (AppData) -> Any?) {
        // Data is read inside the lock, so two quick actions each start from the other's saved
        // result instead of the same old data. The action must return AppData, or the cast throws.
        viewModelScope.launch { updates.withLock {
            val current = state.value.data
            val updated = action.invoke(current) as AppData
            repository.save(updated)
            // State changes only after save returns. If save throws, the published data stays as
            // it was.
            state.value = state.value.copy(data = updated)
        } }
    }

    // ===== تحديث إعداد + إعادة جدولة الإشعارات عند اللزوم =====
    fun runSettingsUpdate(update: (AppSettings) -> Any?, rescheduleReminders: Boolean) {
        viewModelScope.launch { updates.withLock {
            val current = state.value.data
            // The update function gets the settings as they stand inside the lock and must return
            // AppSettings.
            val updated = current.copy(settings = update.invoke(current.settings) as AppSettings)
            repository.save(updated)
            state.update { it.copy(data = updated) }
            if (rescheduleReminders) {
                // Rescheduling happens after the save, using the settings just stored.
                scheduleReminders(application, updated.settings)
            }
        } }
    }

    // ===== اللهجة =====
    fun setDialect(dialect: Dialect) {
        // Dropping the cached graph and the visible chat makes the next chat call start a new
        // conversation, instead of continuing one from the previous dialect's graph.
        chatGraph = null
        chatGraphDialect = null
        _chatState.value = ChatUiState()
        runSettingsUpdate(ActionLambda(12, dialect), rescheduleReminders = false)
    }

    fun refreshChatGraph() {
        // Starts a fresh conversation on the current graph. It stamps createdAt, clears the crisis
        // flag, and builds the view from the start node.
        val graph = loadChatGraph()
        val now = System.currentTimeMillis()
        graph.createdAt = now
        graph.crisis = false
        // The ui state is emptied before buildUi is called, so anything buildUi reads from
        // graph.uiState belongs to the new conversation.
        graph.uiState = ChatUiState()
        graph.uiState = graph.buildUi(graph.index.start(), now)
        _chatState.value = graph.uiState
    }
    // ===== المحادثة =====
    /**
     * Records the user's turn; crisis phrases are recognised before any conversation logic, then
     * a node is chosen by keywords and the conversation continues from it.
     */
    fun sendChatText(text: String) {
        // Fetched on every turn, so a dialect change is picked up as soon as the cache has been
        // cleared.
        val graph = loadChatGraph()
        val now = System.currentTimeMillis()
        val index = graph.index.nodes
        val user = text.trim()
        // Whitespace-only input adds no message. It only republishes the graph's current state.
        if (user.isEmpty()) {
            _chatState.value = graph.uiState
            return
        }
        graph.uiState = graph.uiState.copy(
            messages = graph.uiState.messages + ChatMessage(createdAt = now, role = ChatRole.USER, text = user)
        )
        // The same normalized text drives both crisis matching and keyword scoring.
        val safetyText = ArabicNormalizer.normalize(user)
        // Blank normalized text skips crisis matching here and keyword scoring below, so the turn
        // goes to the fallback node or the start node.
        val detection = if (safetyText.isBlank()) {
            DetectionResult()
        } else {
            val acute = ArabicNormalizer.findFirstMatch(safetyText, PhraseTables.acutePhrases)
            if (acute != null) {
                DetectionResult(CrisisLevel.ACUTE, acute)
            } else {
                // The concern table is consulted only when no acute phrase was found.
                val concern = ArabicNormalizer.findFirstMatch(safetyText, PhraseTables.concernPhrases)
                if (concern != null) DetectionResult(CrisisLevel.CONCERN, concern) else DetectionResult()
            }
        }
        // An acute match ends the turn here: pending choices are cleared, input stops, and
        // keyword routing is never reached. The reply is stamped now + 1 so it sorts after the
        // user message.
        if (detection.level == CrisisLevel.ACUTE) {
            // The flag stays set for the rest of this conversation and is saved as
            // crisisTriggered. Only refreshChatGraph or a new graph clears it.
            graph.crisis = true
            graph.uiState = graph.uiState.copy(
                messages = graph.uiState.messages + ChatMessage(
                    createdAt = now + 1L, role = ChatRole.ASSISTANT,
                    text = "\u0623\u0646\u0627 \u0648\u0627\u0642\u0641 \u0647\u0646\u0627. \u0627\u0644\u0643\u0644\u0627\u0645 \u062f\u0647 \u062a\u0642\u064a\u0644\u060c \u0648\u0625\u0646\u062a \u0645\u0647\u0645.\n\n\u0623\u0646\u0627 \u0645\u062c\u0631\u062f \u0623\u062f\u0627\u0629 \u062f\u0627\u062e\u0644 \u062a\u0637\u0628\u064a\u0642\u060c \u0648\u0645\u0634 \u0642\u0627\u062f\u0631 \u0623\u0633\u0627\u0639\u062f\u0643 \u0641\u064a \u0627\u0644\u0644\u062d\u0638\u0629 \u062f\u064a \u0628\u0627\u0644\u0634\u0643\u0644 \u0627\u0644\u0644\u064a \u062a\u0633\u062a\u0627\u0647\u0644\u0647. \u0627\u0644\u0644\u064a \u062a\u062d\u062a\u0627\u062c\u0647 \u062f\u0644\u0648\u0642\u062a\u064a \u0625\u0646\u0633\u0627\u0646 \u062d\u0642\u064a\u0642\u064a \u064a\u0633\u0645\u0639\u0643.\n\n\u0645\u0646 \u0641\u0636\u0644\u0643 \u0627\u062a\u0635\u0644 \u0628\u062e\u0637 \u0627\u0644\u062f\u0639\u0645\u060c \u0623\u0648 \u0643\u0644\u0651\u0645 \u062d\u062f \u062a\u062b\u0642 \u0641\u064a\u0647\u060c \u0648\u0644\u0627 \u062a\u0641\u0636\u0644 \u0644\u0648\u062d\u062f\u0643."),
                replies = emptyList(),
                allowInput = false,
                tags = graph.uiState.tags + "\u0623\u0632\u0645\u0629",
            )
            _chatState.value = graph.uiState
            return
        }
        // A concern match adds a reply and a tag, and the turn continues into keyword routing.
        if (detection.level == CrisisLevel.CONCERN) {
            // Concern sets the same flag as acute, so a saved session cannot tell the two levels
            // apart.
            graph.crisis = true
            graph.uiState = graph.uiState.copy(
                messages = graph.uiState.messages + ChatMessage(
                    createdAt = now + 1L, role = ChatRole.ASSISTANT,
                    text = "\u0627\u0644\u0644\u064a \u0628\u062a\u0648\u0635\u0641\u0647 \u062a\u0642\u064a\u0644 \u0641\u0639\u0644\u0627\u064b\u060c \u0648\u0634\u0643\u0631\u0627\u064b \u0625\u0646\u0643 \u0642\u0644\u062a\u0647.\n\n\u0642\u0628\u0644 \u0645\u0627 \u0646\u0643\u0645\u0644: \u0644\u0648 \u062d\u0633\u0651\u064a\u062a \u0641\u064a \u0623\u064a \u0648\u0642\u062a \u0625\u0646 \u0627\u0644\u0623\u0644\u0645 \u0628\u0642\u0649 \u0623\u0643\u0628\u0631 \u0645\u0646 \u0625\u0646\u0643 \u062a\u0633\u062a\u062d\u0645\u0644\u0647\u060c \u0623\u0648 \u062c\u062a \u0641\u064a \u0628\u0627\u0644\u0643 \u0641\u0643\u0631\u0629 \u0625\u0646\u0643 \u062a\u0623\u0630\u064a \u0646\u0641\u0633\u0643\u060c \u0645\u062a\u0633\u062a\u0646\u0627\u0634 \u2014 \u0627\u0637\u0644\u0628 \u0645\u0633\u0627\u0639\u062f\u0629 \u0625\u0646\u0633\u0627\u0646 \u0641\u0648\u0631\u0627\u064b."),
                tags = graph.uiState.tags + "\u064a\u0623\u0633",
            )
        }
        // Score = hits * 10 + weight; a tie keeps the earlier group.
        var bestGroup: KeywordGroup? = null
        if (!safetyText.isBlank()) {
            var bestScore = 0
            for (group in graph.index.groups) {
                val hits = group.words.count { ArabicNormalizer.containsPhrase(safetyText, it) }
                // Example: two hits with weight 3 score 23, and one hit with weight 15 scores 25,
                // so the second group wins. A score must beat the starting 0, so one hit with
                // weight -10 scores 0 and is never chosen.
                val score = if (hits == 0) 0 else hits * 10 + group.weight
                if (score > bestScore) {
                    bestScore = score
                    bestGroup = group
                }
            }
        }
        // If the best group's id has no node, the turn falls to the fallback node, then to the
        // start node.
        val next = bestGroup?.let { index[it.id] } ?: index["fallback"] ?: graph.index.start()
        // The stamp now + 2 keeps the new node after the user message (now) and any crisis reply
        // (now + 1).
        graph.uiState = graph.buildUi(next, now + 2)
        _chatState.value = graph.uiState
    }

    /** Records the chosen reply as the user's turn and moves to its node when it names one. */
    fun selectChatReply(choice: QuickReply) {
        val graph = loadChatGraph()
        val now = System.currentTimeMillis()
        graph.uiState = graph.uiState.copy(
            messages = graph.uiState.messages + ChatMessage(createdAt = now, role = ChatRole.USER, text = choice.label)
        )
        // If next is blank or names no node, only the user's message is added, and the current
        // replies stay on screen.
        val target = if (choice.next.isBlank()) null else graph.index.nodes[choice.next]
        if (target != null) graph.uiState = graph.buildUi(target, now + 1L)
        _chatState.value = graph.uiState
    }

    // ===== البدء والقفل =====
    /** Time the app went to the background; 0 until it first does. */
    var lastActivity: Long = 0L

    /**
     * Goes through runAction like any other data change, so the flag is saved before it is
     * published.
     */
    fun acceptAgeAndTerms() = runAction { it.copy(acceptedAgeAndTerms = true) }

    /** Unlocks when the PIN matches; the PIN buffer is wiped either way. */
    fun unlockWithPin(pin: CharArray): Boolean {
        val s = state.value.data.settings
        // Verification must come before the wipe. Wiping first would check an all-zero buffer.
        val verified = PinCodec.verify(pin, s.pinSalt, s.pinHash)
        pin.fill('\u0000')
        if (verified) {
            // A wrong PIN changes no state, and attempts are not counted.
            state.update { it.copy(isLocked = false) }
        }
        return verified
    }

    /**
     * Clears the lock flag without checking anything itself.
     */
    fun unlockWithBiometric() = state.update { it.copy(isLocked = false) }

    /**
     * Turns the lock on: the PIN's hash is stored, then the raw PIN is wiped from memory. A PIN that
     * PinCodec refuses leaves the lock as it was and shows PinCodec's message.
     */
    fun setPin(pin: CharArray) {
        // A PIN that PinCodec refuses becomes a failure that carries its message, instead of an
        // exception escaping setPin.
        val hashed = runCatching { PinCodec.hash(pin) }
        pin.fill('\u0000')
        hashed.onSuccess {
            runSettingsUpdate(ActionLambda(14, it), false)
            // The confirmation shows at once, while the settings save runs later in its own
            // coroutine.
            showMessage("تم تفعيل قفل التطبيق")
        }.onFailure { showMessage(it.message) }
    }

    /** Turns the lock off and clears the PIN and the biometric unlock with it. */
    fun disableLock() = runSettingsUpdate({ it.copy(lockEnabled = false, biometricEnabled = false, pinSalt = "", pinHash = "") }, false)

    /**
     * lockEnabled comes from the settings passed inside the lock, so changing the timeout never
     * turns the lock on or off.
     */
    fun setLockTimeout(seconds: Int) = runSettingsUpdate({ LockSettingUpdate(seconds, it.lockEnabled)(it) }, false)

    fun setBiometricEnabled(enabled: Boolean) = runSettingsUpdate(SettingToggleAction(3, enabled), false)

    fun setBlockScreenshots(enabled: Boolean) = runSettingsUpdate(SettingToggleAction(1, enabled), false)

    // ===== المظهر والتفضيلات =====
    fun setThemeMode(mode: ThemeMode) = runSettingsUpdate(ActionLambda(19, mode), false)

    fun setThemePalette(palette: ThemePalette) = runSettingsUpdate(ActionLambda(21, palette), false)

    fun setFontScale(scale: FontScale) = runSettingsUpdate(ActionLambda(17, scale), false)

    fun setSoundEnabled(enabled: Boolean) = runSettingsUpdate(SettingToggleAction(2, enabled), false)

    fun setHapticEnabled(enabled: Boolean) = runSettingsUpdate(SettingToggleAction(4, enabled), false)

    fun setSaveChatTranscripts(enabled: Boolean) = runSettingsUpdate(SettingToggleAction(0, enabled), false)

    fun setCountry(code: String) = runSettingsUpdate(DataUpdateAction(code, 5), false)

    /**
     * Only saved sessions are removed. The conversation in the cached graph is kept.
     */
    fun deleteChatHistory() = runAction { it.copy(chatSessions = emptyList()) }

    // ===== التذكيرات (الوقت بالدقائق من بداية اليوم) =====
    fun setCheckInReminder(enabled: Boolean, minutes: Int) =
        runSettingsUpdate(SettingsCopyAction(minutes / 60, minutes % 60, 0, enabled), true)

    /**
     * The minutes are split and then rebuilt by SettingsCopyAction. For example, 1085 becomes 18
     * and 5, then 18 * 60 + 5 = 1085 again. Reminders are rescheduled after the save.
     */
    fun setWorryTimeReminder(enabled: Boolean, minutes: Int) =
        runSettingsUpdate(SettingsCopyAction(minutes / 60, minutes % 60, 1, enabled), true)

    /**
     * Morning and evening minutes are stored as given, and reminders are rescheduled after the
     * save.
     */
    fun setBrivirenReminder(enabled: Boolean, morningMinutes: Int, eveningMinutes: Int) = runSettingsUpdate(
        { it.copy(brivirenReminderEnabled = enabled, brivirenMorningMinutes = morningMinutes, brivirenEveningMinutes = eveningMinutes) },
        true,
    )

    // ===== النسخ الاحتياطي والحذف =====
    /** Hands the password-protected backup (voice notes left out) to [onDone], or null on failure. */
    fun exportBackup(password: CharArray, onDone: (ByteArray?) -> Unit) {
        viewModelScope.launch {
            // The backup is built from the data currently published. A failure gives null instead
            // of throwing.
            val bytes = runCatching { repository.export(state.value.data, password) }.getOrNull()
            // The password is wiped whether the export worked or threw.
            password.fill('\u0000')
            onDone(bytes)
        }
    }

    fun importBackup(bytes: ByteArray, password: CharArray, onDone: (Boolean) -> Unit) {
        // Runs on viewModelScope, so the import is cancelled with the view model.
        viewModelScope.launch { ImportBackupCoroutine(password, onDone, this@SettingsViewModel, bytes).run() }
    }

    fun deleteAll() {
        // Runs outside the updates mutex, in its own coroutine.
        viewModelScope.launch { ResetDataCoroutine(this@SettingsViewModel).run() }
    }

    // ===== السجلات =====
    fun addThoughtRecord(record: ThoughtRecord) = runAction(ActionLambda(25, record))

    fun deleteThoughtRecord(id: String) = runAction(DataUpdateAction(id, 1))

    fun addActivity(task: ActivityTask) = runAction(ActionLambda(24, task))

    fun completeActivity(id: String, pleasure: Int, mastery: Int) = runAction(ActivityCompletionAction(id, pleasure, mastery, 0))

    fun deleteActivity(id: String) = runAction(DataUpdateAction(id, 4))

    fun addWorry(text: String) = runAction(DataUpdateAction(text, 3))

    fun processWorry(id: String, controllable: Boolean, nextStep: String) =
        runAction(WorryUpdateAction(0, id, nextStep, controllable))

    fun deleteWorry(id: String) = runAction(DataUpdateAction(id, 6))

    fun addExposureStep(step: ExposureStep) = runAction(ActionLambda(16, step))

    fun deleteExposureStep(id: String) = runAction(DataUpdateAction(id, 0))

    /** Counts one more repetition of [item] today. */
    fun incrementDhikr(item: DhikrItem) = runAction { data ->
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Days are keyed as yyyy-MM-dd under Locale.US, so the key uses the same digits whatever
        // the device language is.
        val today = data.dhikr.firstOrNull { it.dhikrId == item.id && it.day == day }
        // The entry is removed by identity and re-added at the end with one more. For example,
        // count 2 becomes 3. With no entry today, today is null, nothing is filtered out, and a
        // new entry starts at 1.
        data.copy(dhikr = data.dhikr.filter { it !== today } + DhikrProgress(item.id, (today?.count ?: 0) + 1, day))
    }

    fun resetDhikr(item: DhikrItem) = runAction(DataUpdateAction(item.id, 2))

    fun saveSafetyPlan(plan: SafetyPlan) {
        runAction(ActionLambda(26, plan))
        // The message shows right away, before the queued save has run.
        showMessage("تم حفظ خطة السلامة")
    }

    // ===== الملاحظات الصوتية =====
    fun addVoiceNote(note: VoiceNote) = runAction(ActionLambda(22, note))

    /** Deletes the encrypted file, then the record. */
    fun deleteVoiceNote(id: String) {
        viewModelScope.launch {
            // If deleteVoice throws, the record is kept. The record is removed only after the file
            // call returns, through a separate runAction coroutine.
            repository.deleteVoice(id)
            runAction { it.copy(voiceNotes = it.voiceNotes.filter { note -> note.id != id }) }
        }
    }

    /**
     * Titles are stored trimmed. An unknown id leaves the list as it was.
     */
    fun renameVoiceNote(id: String, title: String) = runAction { data ->
        data.copy(voiceNotes = data.voiceNotes.map { if (it.id == id) it.copy(title = title.trim()) else it })
    }

    /** Hands the note's audio, decrypted in memory, to [onLoaded] (null when it is missing). */
    fun loadVoiceBytes(id: String, onLoaded: (ByteArray?) -> Unit) {
        // The callback runs in viewModelScope after readVoice returns.
        viewModelScope.launch { onLoaded(repository.readVoice(id)) }
    }
}
