package net.draletec.rifq.data

import java.util.UUID

/** نتيجة اختبار نفسي مختصر */
data class ScreeningResult(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val type: ScreeningType,
    val score: Int,
    val criticalFlag: Boolean = false
) {
    /** The highest score: nine questions of 0..3 for PHQ-9, seven of 0..3 for GAD-7, seven of 0..4 for OCD. */
    val maxScore: Int
        get() = when (type) {
            ScreeningType.PHQ9 -> 27
            ScreeningType.GAD7 -> 21
            ScreeningType.OCD_INDICATORS -> 28
        }
}
