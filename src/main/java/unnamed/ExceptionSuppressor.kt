/*
 * Looks up Throwable's addSuppressed and getSuppressed once by reflection and calls addSuppressed
 * through the found method, returning quietly when no such method exists. Both members are open,
 * so subclasses can replace this call and the RandomProvider factory.
 */
package unnamed

import java.lang.reflect.Method

open class ExceptionSuppressor {
    /**
     * As a Kotlin object, this holder runs both reflective lookups only on first access.
     */
    private object SuppressionMethods {
        val addSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "addSuppressed" && it.parameterTypes.firstOrNull() == Throwable::class.java }
        val getSuppressedMethod: Method? = Throwable::class.java.methods
            .firstOrNull { it.name == "getSuppressed" }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        val method = SuppressionMethods.addSuppressedMethod ?: return
        method.invoke(cause, exception)
    }

    open fun createReporter(): SharedRandom = RandomProvider()
}
