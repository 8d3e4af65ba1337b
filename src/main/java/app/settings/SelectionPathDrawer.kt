package app.settings

import net.draletec.rifq.data.AppData

/**
 * Kind 0 stamps an activity with two ints.
 */
class SelectionPathDrawer(val target: Any?, val first: Int, val second: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val id = target as String
            val current = input as AppData
            current.copy(activities = current.activities.map {
                if (it.id == id) {
                    // The activity's fifth field gets the current time and the last two take first
                    // and second.
                    it.copy(it.component1(), it.component2(), it.component3(), it.component4(), System.currentTimeMillis(), first, second)
                } else {
                    it
                }
            })
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
