package app.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ActionLambda
import app.chat.ChatGraphState
import app.chat.ChatUiState
import app.content.loadDialectGraph
import app.content.parseDialectGraph
import app.reminders.scheduleReminders
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.draletec.rifq.data.AppData
import net.draletec.rifq.data.AppSettings
import net.draletec.rifq.data.ChatRole
import net.draletec.rifq.data.ChatSession
import net.draletec.rifq.data.Dialect
import net.draletec.rifq.data.RifqRepository

/**
 * محوّل واحد للواجهة — كل الحالة والعمليات تمر عبر StateFlow هنا.
 * UI لا تعدّل Entities / Data Classes مباشرة.
 */
class SettingsViewModel(
    val repository: RifqRepository,
    val application: Application
) : ViewModel() {

    /**
     * Writable so helper coroutine classes can update it; screens should read stateView.
     */
    val state = MutableStateFlow(RifqUiState())
    val stateView: StateFlow<RifqUiState> = state.asStateFlow()

    // مسوّد المحادثة — يُحافظ عليه عبر التنقل بين الشاشات
    private val _chatState = MutableStateFlow(ChatUiState())
    val chatStateView: StateFlow<ChatUiState> = _chatState.asStateFlow()

    // حالة المحادثة (شجرة القرارات)
    private var chatGraph: ChatGraphState? = null
    private var chatGraphDialect: Dialect? = null

    fun loadChatGraph(): ChatGraphState {
        val data = state.value.data.settings.dialect
        // The cached graph is reused only while the dialect it was built for is still selected.
        chatGraph?.let { if (chatGraphDialect == data) return it }
        // If loading fails, a graph with no nodes and no intents is used, so the chat opens empty
        // instead of crashing.
        val index = runCatching { loadDialectGraph(application, data) }.getOrElse { parseDialectGraph("{\"nodes\":[],\"intents\":[]}") }
        return ChatGraphState(index).also { chatGraph = it; chatGraphDialect = data }
    }

    fun saveChatSession() {
        val graph = chatGraph ?: return
        val messages = graph.uiState.messages
        // No session is saved without messages or without at least one user message.
        if (messages.isNullOrEmpty()) return
        if (messages.none { it.role == ChatRole.USER }) return
        val settings = state.value.data.settings
        val now = System.currentTimeMillis()
        // createdAt 0 means no start time was recorded, so the session starts and ends at the same
        // moment.
        val startedAt = if (graph.createdAt != 0L) graph.createdAt else now
        val session = ChatSession(
            startedAt = startedAt,
            endedAt = now,
            tags = graph.uiState.tags.toList(),
            moodSignal = graph.uiState.moodSignal,
            flagged = graph.flag,
            messages = if (settings.saveChatTranscripts) graph.uiState.messages else emptyList()
        )
        runAction(ActionLambda(23, session))
    }

    fun showMessage(message: String?) {
        state.update { it.copy(message = message) }
    }

    // ===== تحميل البيانات عند الإقلاع =====
    init {
        viewModelScope.launch {
            val data = repository.load()
            state.value = RifqUiState(
                data = data,
                locked = data.settings.lockEnabled && data.settings.hasPin
            )
            if (data.settings.anyReminderEnabled) {
                scheduleReminders(application, data.settings)
            }
        }
    }

    // ===== تشغيل عملية على البيانات (تحفظ تلقائيا) =====
    fun runAction(action: (AppData) -> AppData) {
        viewModelScope.launch {
            val current = state.value.data
            // The action runs on the data current when the coroutine runs, and the result is saved
            // before the state changes.
            val updated = action.invoke(current)
            repository.save(updated)
            state.value = state.value.copy(data = updated)
        }
    }

    // ===== تحديث إعداد + إعادة جدولة الإشعارات عند اللزوم =====
    fun runSettingsUpdate(update: (AppSettings) -> AppSettings, rescheduleReminders: Boolean) {
        viewModelScope.launch {
            val current = state.value.data
            val updated = current.copy(settings = update.invoke(current.settings))
            repository.save(updated)
            state.update { it.copy(data = updated) }
            if (rescheduleReminders) {
                scheduleReminders(application, updated.settings)
            }
        }
    }

    // ===== اللهجة =====
    fun setDialect(dialect: Dialect) {
        // The cached graph and chat draft belong to the old dialect, so both are cleared before
        // the new one is saved.
        chatGraph = null
        chatGraphDialect = null
        _chatState.value = ChatUiState()
        runSettingsUpdate(ActionLambda(12, dialect), rescheduleReminders = false)
    }

    fun refreshChatGraph() {
        val graph = loadChatGraph()
        val now = System.currentTimeMillis()
        graph.createdAt = now
        graph.flag = false
        // The state is reset before buildUi, so the new screen is not built on the old
        // conversation.
        graph.uiState = ChatUiState()
        graph.uiState = graph.buildUi(graph.index.current(), now)
        _chatState.value = graph.uiState
    }
}
