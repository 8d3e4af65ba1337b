/*
 * Works as a function reference whose invoke runs one of three receiver actions picked by
 * selector. It can register a callback, switch press interactions on or off, or pass a throwable
 * to the receiver's l. Any selector other than 0 or 1 takes the throwable path, and invoke always
 * returns Unit.
 */
package app.ui.input

import k0.CallbackOwner
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch
import w.CancelPressBlock
import w.PressableNode
import x6.w0_2

class ReceiverFunction(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int,
    private val selector: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val callback = p1 as Function1<*, *>
                (receiver as CallbackOwner).callbacks.register(callback)
            }

            1 -> {
                val enabled = p1 as Boolean
                with(receiver as PressableNode) {
                    val presses = pressInteractions
                    if (enabled) initializeInteractions() else {
                        // On false, cancel every tracked press before clearing them.
                        if (interactionSource != null) presses.forEachValue { press ->
                            coroutineScope.launch(block = CancelPressBlock(this, press, null, 0))
                        }
                        // Clearing happens even without an interaction source. It runs at once,
                        // while the launched cancel jobs may still be pending. Each job already
                        // holds its own press.
                        presses.clear()
                    }
                }
            }

            else -> (receiver as w0_2).l(p1 as Throwable)
        }
        return Unit
    }
}
