/*
 * Builds a MerchantsTopProvider from a ResourceRegistry, a Router and an unqualified DataSource,
 * all resolved from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DataSource
import unnamed.MerchantsTopProvider
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [MerchantsTopProvider].
 */
internal object ProfileServiceDefinition : (Scope, ParametersHolder) -> MerchantsTopProvider {

    /**
     * Each call constructs a new provider; a missing DataSource binding makes the get call fail.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MerchantsTopProvider =
        MerchantsTopProvider(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<DataSource>()
        )
}
