package net.draletec.rifq.data

import java.util.UUID

/** رسالة واحدة في المحادثة؛ nodeId هو عقدة المسار التي صدرت عنها (فارغ لرسائل المستخدم). */
data class ChatMessage(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val role: ChatRole,
    val text: String,
    val nodeId: String = "",
)
