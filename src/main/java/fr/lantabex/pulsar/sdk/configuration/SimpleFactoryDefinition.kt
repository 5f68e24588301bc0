/*
 * Supplies Koin with a TimeProvider built with no dependencies.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.TimeProvider
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [TimeProvider].
 */
internal object SimpleFactoryDefinition : (Scope, ParametersHolder) -> TimeProvider {
    /**
     * A new instance per call; scope and parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeProvider =
        TimeProvider()
}
