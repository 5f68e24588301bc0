package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CacheKeyGenerator
import unnamed.qf6

internal object DualDependencySingleDefinition : Function2<Scope, qf6, CacheKeyGenerator> {
    /**
     * Both the configuration and the hash computer are resolved from the scope.
     */
    override fun invoke(scope: Scope, parameters: qf6) = CacheKeyGenerator(
        appConfiguration = scope.get(),
        hashComputer = scope.get()
    )
}
