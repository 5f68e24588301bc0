/*
 * Builds a CacheKeyGenerator from the configuration and a hash computer, both resolved from the
 * scope, and ignores the resolution parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CacheKeyGenerator
import org.koin.core.parameter.ParametersHolder

internal object DualDependencySingleDefinition : Function2<Scope, ParametersHolder, CacheKeyGenerator> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CacheKeyGenerator(
        pulsarConf = scope.get(),
        hashComputer = scope.get()
    )
}
