package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.TimeProvider
import unnamed.qf6

/**
 * Declares instances of [TimeProvider].
 */
internal object SimpleFactoryDefinition : (Scope, qf6) -> TimeProvider {
    /**
     * Returns a new TimeProvider on each call and takes nothing from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6): TimeProvider =
        TimeProvider()
}
