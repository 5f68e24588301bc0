/*
 * Picks the main dispatcher once, when this object is first initialized, and exposes it as a JVM
 * field. Factories come from FastServiceLoader or from the standard ServiceLoader, chosen by a
 * flag that defaults to true. Any exception thrown while loading becomes a missing-dispatcher stub
 * that carries the cause.
 */
package unnamed

import java.util.ServiceLoader

internal object MainDispatcherLoader {
    private val FAST_SERVICE_LOADER_ENABLED = parseBooleanOrDefault("kotlinx.coroutines.fast.service.loader", true)

    @JvmField
    val MAIN_DISPATCHER: MainDispatcher2 = loadMainDispatcher()

    private fun loadMainDispatcher(): MainDispatcher2 {
        return runCatching { loadHelper() }.getOrElse { createMissingDispatcher(it) }
    }

    // Uses the factory with the highest load priority, or a missing-dispatcher stub if none works
    private fun loadHelper(): MainDispatcher2 {
        val factories = if (FAST_SERVICE_LOADER_ENABLED) {
            FastServiceLoader.loadMainDispatcherFactory()
        } else {
            // Drains the iterator into a list so that tryCreateDispatcher receives every factory,
            // not only the chosen one.
            ServiceLoader.load(DispatcherFactory::class.java, DispatcherFactory::class.java.classLoader).iterator().asSequence().toList()
        }
        // An empty factory list makes maxByOrNull return null, so the stub is built without a
        // cause.
        return factories.maxByOrNull { it.loadPriority }?.tryCreateDispatcher(factories) ?: createMissingDispatcher()
    }
}
