package app.chat

import net.draletec.rifq.data.ChatMessage
import net.draletec.rifq.data.ChatRole

/**
 * One running conversation over a dialect graph: what the screen shows, when the conversation
 * began and whether crisis language came up in it (saved with the session).
 */
class ChatGraphState(val index: DialectGraph) {
    var uiState = ChatUiState()
    var createdAt = 0L
    var crisis = false

    /**
     * The state after the conversation reaches [node]: its messages follow as assistant messages
     * stamped [now], its replies replace the offered ones, its tag joins the session tags once,
     * and its mood signal, when it has one, replaces the last.
     */
    fun buildUi(node: FlowNode, now: Long): ChatUiState = uiState.copy(
        messages = uiState.messages + node.messages.map {
            ChatMessage(createdAt = now, role = ChatRole.ASSISTANT, text = it, nodeId = node.id)
        },
        replies = node.replies,
        tags = if (node.tag.isBlank() || node.tag in uiState.tags) uiState.tags else uiState.tags + node.tag,
        moodSignal = node.moodSignal ?: uiState.moodSignal
    )
}
