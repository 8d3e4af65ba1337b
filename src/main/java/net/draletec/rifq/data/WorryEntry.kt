package net.draletec.rifq.data

import java.util.UUID

/** قلق مؤجَّل لوقت القلق؛ controllable وprocessedAt يبقيان null حتى تتم معالجته. */
data class WorryEntry(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val worry: String,
    val controllable: Boolean? = null,
    val nextStep: String = "",
    val processedAt: Long? = null,
)
