package net.draletec.rifq.data

import java.util.UUID

/** نتيجة اختبار نفسي مختصر */
data class ScreeningResult(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val type: ScreeningType,
    val score: Int,
    val criticalFlag: Boolean = false
)
