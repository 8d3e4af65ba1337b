package net.draletec.rifq.data

import java.util.UUID

/** جلسة محادثة محفوظة؛ الرسائل فارغة حين لا يُسمح بحفظ النص. */
data class ChatSession(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val endedAt: Long? = null,
    val tags: List<String> = emptyList(),
    val moodSignal: Int? = null,
    val crisisTriggered: Boolean = false,
    val messages: List<ChatMessage> = emptyList(),
)
