package app.settings

import net.draletec.rifq.data.AppData

/**
 * Kind 0 marks an activity done with its pleasure and mastery ratings.
 */
class ActivityCompletionAction(val target: Any?, val pleasure: Int, val mastery: Int, val kind: Int) : (Any?) -> Any? {
    /**
     * target must be a String id and input an AppData, or the casts throw; any kind but 0 throws
     * too.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val id = target as String
            val current = input as AppData
            // Only the entry with a matching id changes. With no match, the copy equals the input.
            current.copy(activities = current.activities.map {
                if (it.id == id) {
                    // The activity's fifth field gets the current time and the last two take pleasure
                    // and mastery.
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), System.currentTimeMillis(), pleasure, mastery)
                } else {
                    it
                }
            })
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
