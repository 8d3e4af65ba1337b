/*
 * Holds one activity task, given a random id and the current time by default, with completion and
 * ratings optional.
 */
package net.draletec.rifq.data

import java.util.UUID

data class ActivityTask(
    val id: String = UUID.randomUUID().toString(),
    val createdAt: Long = System.currentTimeMillis(),
    val title: String,
    val category: String = "رعاية الذات",
    val completedAt: Long? = null,
    val pleasure: Int? = null,
    val mastery: Int? = null,
) {
    /**
     * Done depends only on completedAt; the pleasure and mastery ratings don't affect it.
     */
    val isDone: Boolean get() = completedAt != null
}
