/*
 * Builds a property reference to the one-argument function isCtrlPressed on KeyEvents; the
 * companion's init constructs one with no bound receiver and does not keep it, and kind stays
 * zero.
 */
package app.chat.dispatch

import app.core.KeyEvents
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.PropertyReference1Impl

class CtrlPressedReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    PropertyReference1Impl(receiver, owner, name, signature, flags) {

    companion object {
        @JvmField
        val kind: Int = 0

        init {
            CtrlPressedReference(
                CallableReference.NO_RECEIVER, KeyEvents::class.java, "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1
            )
        }
    }
}
