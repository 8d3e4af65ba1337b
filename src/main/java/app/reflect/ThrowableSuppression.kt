/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods by reflection, once, at
 * object initialisation. Either field stays null if no matching method is found.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSuppression {
    val addSuppressedMethod: Method?
    val getSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        // Only the overload taking a single Throwable
        addSuppressedMethod =
            methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
        getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
    }
}
