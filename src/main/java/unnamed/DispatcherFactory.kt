/*
 * Contract for factories that build a MainDispatcher from the full factory list, with an optional
 * hint string for when creation fails.
 */
package unnamed

import java.lang.reflect.InvocationTargetException

interface DispatcherFactory {

    val loadPriority: Int

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Creation may throw any of the declared reflection exceptions.
     */
    fun createDispatcher(allFactories:List<DispatcherFactory>): MainDispatcher

    fun hintOnError(): String?
}
