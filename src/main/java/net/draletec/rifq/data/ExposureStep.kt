package net.draletec.rifq.data

import java.util.UUID

/**
 * خطوة في سلّم التعرّض، مع قياس القلق المتوقع [expectedSuds].
 */
data class ExposureStep(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val title: String,
    val ritualToResist: String = "",  // وصف اختياري للطقس المراد مقاومته
    val expectedSuds: Int = 5,        // قياس القلق المتوقع عند البدء
    val archived: Boolean = false
)
