package net.draletec.rifq.data

import java.util.UUID

/** سجل فكرة */
data class ThoughtRecord(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val situation: String,
    val automaticThought: String,
    val emotion: String,
    val intensityBefore: Int,
    val distortions: List<String> = emptyList(),   // أسماء التشوّهات
    val evidenceFor: String = "",
    val evidenceAgainst: String = "",
    val balancedThought: String = "",
    val intensityAfter: Int = 0
) {
    /** الفرق بين الشدة قبل/بعد، ولا يقل عن صفر */
    val relief: Int get() = (intensityBefore - intensityAfter).coerceAtLeast(0)
}
