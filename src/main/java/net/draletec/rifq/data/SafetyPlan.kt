/*
 * Holds a safety plan as seven lists, five of text and two of contacts, plus a timestamp, and
 * reports whether any list has content and how many do.
 */
package net.draletec.rifq.data

data class SafetyPlan(
    val updatedAt: Long = 0L,
    val warningSigns: List<String> = emptyList(),
    val copingStrategies: List<String> = emptyList(),
    val distractions: List<String> = emptyList(),
    val trustedContacts: List<SafetyContact> = emptyList(),
    val professionals: List<SafetyContact> = emptyList(),
    val makeSafe: List<String> = emptyList(),
    val reasonsToLive: List<String> = emptyList(),
) {
    fun isEmpty(): Boolean = warningSigns.isEmpty() && copingStrategies.isEmpty() &&
            distractions.isEmpty() && trustedContacts.isEmpty() &&
            professionals.isEmpty() && makeSafe.isEmpty() && reasonsToLive.isEmpty()

    /**
     * Counts non-empty lists, from 0 to 7, ignoring updatedAt as isEmpty does; a plan with only
     * warningSigns and trustedContacts filled gives 2.
     */
    val filledSections: Int
        get() = listOf(
            warningSigns.isNotEmpty(),
            copingStrategies.isNotEmpty(),
            distractions.isNotEmpty(),
            trustedContacts.isNotEmpty(),
            professionals.isNotEmpty(),
            makeSafe.isNotEmpty(),
            reasonsToLive.isNotEmpty(),
        ).count { it }
}
