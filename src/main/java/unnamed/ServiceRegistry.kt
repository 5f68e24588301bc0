/*
 * Discovers every RegisteredService implementation once, through ServiceLoader with that
 * interface's class loader. The list is copied out when the object first initialises. It also
 * forwards throwables to the current thread's uncaught exception handling.
 */
package unnamed

import java.util.ServiceLoader

object ServiceRegistry {

    @JvmStatic
    val services: Collection<RegisteredService> = ServiceLoader.load(
        RegisteredService::class.java,
        RegisteredService::class.java.classLoader
    )
        .iterator()
        .asSequence()
        .toList()

    @JvmStatic
    fun reportUncaught(throwable: Throwable) {
        // The handler is invoked directly on the calling thread, and the throwable is not
        // rethrown.
        Thread.currentThread().apply {
            uncaughtExceptionHandler.uncaughtException(this, throwable)
        }
    }
}
