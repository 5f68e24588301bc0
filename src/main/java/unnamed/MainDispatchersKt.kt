/*
 * Creates the main coroutine dispatcher from a factory, and on any failure returns a
 * MissingDispatcher holding the cause and the factory's hint instead of throwing. Callers can test
 * isMissingDispatcher to tell the two results apart.
 */
package unnamed

import org.koin.core.module.Module

/**
 * Fixed at true, so createMissingDispatcher always returns a MissingDispatcher here rather than
 * throwing.
 */
private val isDispatcherFallbackEnabled: Boolean = true

fun DispatcherFactory.tryCreateDispatcher(factories: List<DispatcherFactory>): MainDispatcher2 {
    return try {
        createDispatcher(factories)
    } catch (cause: Throwable) {
        createMissingDispatcher(cause, hintOnError())
    }
}

// Without the fallback, the original failure is rethrown, or a missing-dispatcher error if there is none
internal fun createMissingDispatcher(cause: Throwable? = null, errorHint: String? = null): MissingDispatcher {
    if (isDispatcherFallbackEnabled) return MissingDispatcher(cause, errorHint)
    cause?.let { throw it }
    missingDispatcherError()
}

val MainDispatcher2.isMissingDispatcher: Boolean get() = immediate is MissingDispatcher

/**
 * The Nothing return type lets createMissingDispatcher end on this call without returning a value.
 */
internal fun missingDispatcherError(): Nothing {
    throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
}
