/*
 * Holds one mood record whose id and timestamp default to a fresh UUID and the current time.
 */
package net.draletec.rifq.data

import java.util.UUID

data class MoodEntry(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val mood: Int,
    val emotions: List<String>,     // وسوم
    val note: String = "",
    val sleepHours: Double? = null,
    val energy: Int? = null
)
