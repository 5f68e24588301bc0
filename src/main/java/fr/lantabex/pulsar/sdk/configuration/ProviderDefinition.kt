/*
 * Binds the ResourceRegistry type to a ResourceCache built from the scope's callback and clocks.
 * Callers that resolve the registry receive this cache implementation.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ResourceCache
import unnamed.ResourceRegistry
import org.koin.core.parameter.ParametersHolder

internal object ProviderDefinition : (Scope, ParametersHolder) -> ResourceRegistry {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ResourceRegistry = ResourceCache(
        callback = scope.get(),
        clocks = scope.get()
    )
}
