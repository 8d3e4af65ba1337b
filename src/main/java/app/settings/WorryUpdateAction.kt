package app.settings

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import net.draletec.rifq.data.AppData

/**
 * Kind selects the branch; subject and payload change type per kind, and flag is the new boolean
 * for kind 0.
 */
class WorryUpdateAction(val kind: Int, val subject: Any?, val payload: Any?, val flag: Boolean) : (Any?) -> Any? {
    /**
     * Always builds kind 2, the semantics branch, with label as subject and state as payload.
     */
    constructor(flag: Boolean, label: String, state: y0.a4_2) : this(2, label, state, flag)

    override fun invoke(input: Any?): Any? = when (kind) {
        // Only the entry with a matching id changes; its fourth field takes flag, text is trimmed
        // and the last field is stamped with the current time.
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
        1 -> {
            val owner = subject as t4.j_2
            val items = payload as List<*>
            val observer = u4.k_2(flag, items, owner)
            owner.l.j.a(observer)
            b0.d1_2(10, owner, observer)
        }
        else -> {
            val label = subject as String
            val state = payload as y0.a4_2
            val semantics = input as SemanticsPropertyReceiver
            // The extra semantics property is added only when flag is set.
            if (flag) {
                u2.t_2.j.a(semantics, u2.e_2())
            }
            val action = x0.a_2(5, state)
            semantics[u2.j_2.u] = AccessibilityAction(null, action)
            u2.t_2.d.a(semantics, label)
            Unit
        }
    }
}
