/*
 * Builds an update that finds the worry whose id equals subject and sets its fourth field to flag,
 * its fifth to the trimmed payload and its sixth to the current time. Other worries stay as they
 * are, and unknown kinds throw.
 */
package app.settings

import net.draletec.rifq.data.AppData

class WorryUpdateAction(val kind: Int, val subject: Any?, val payload: Any?, val flag: Boolean) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val id = subject as String
            val text = payload as String
            val current = input as AppData
            current.copy(worries = current.worries.map {
                if (it.id == id) {
                    it.copy(it.component1(), it.component2(), it.component3(), flag, text.trim(), System.currentTimeMillis())
                } else {
                    it
                }
            })
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
