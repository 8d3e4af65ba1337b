package net.draletec.rifq.data

import java.util.UUID

/**
 * سجلّ دورة الوسواس: المُحفِّز، الفكرة المقتحمة، مستوى القلق، الفعل القهري،
 * والاستجابة البديلة.
 */
data class OcdCycleEntry(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val trigger: String,
    val intrusiveThought: String,
    val anxietyLevel: Int,
    val compulsion: String,
    val alternativeResponse: String
)
