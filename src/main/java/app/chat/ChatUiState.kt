/*
 * Immutable chat screen state: messages, quick replies, tags, optional mood signal, and flags
 * defaulting to input allowed and not crisis-locked.
 */
package app.chat

import net.draletec.rifq.data.ChatMessage

data class ChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val replies: List<QuickReply> = emptyList(),
    val allowInput: Boolean = true,
    val crisisLocked: Boolean = false,
    val tags: List<String> = emptyList(),
    val moodSignal: Int? = null
)
