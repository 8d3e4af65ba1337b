package net.draletec.rifq.data

import java.util.UUID

/**
 * سجلّ تعرّض: قياس القلق في البداية والذروة والنهاية + مدة البقاء + هل تمت
 * مقاومة الطقس. يُسجَّل أيضاً عند عدم المقاومة ([ritualResisted] = false).
 */
data class ExposureSession(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val stepId: String,
    val stepTitle: String = "",      // عنوان الخطوة وقت التسجيل
    val sudsStart: Int,              // قياس بداية التعرّض
    val sudsPeak: Int,               // ذروة القلق أثناء التعرّض
    val sudsEnd: Int,                // القلق عند إنهاء التعرّض
    val durationSeconds: Int,        // مدة البقاء الفعلية
    val ritualResisted: Boolean,     // هل قوومَ الطقس
    val note: String = ""
)
