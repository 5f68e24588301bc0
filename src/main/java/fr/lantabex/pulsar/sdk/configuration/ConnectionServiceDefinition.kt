/*
 * Builds a MenigaBalanceResource for Koin from a ResourceRegistry, a Router and a DataSource, all
 * resolved from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.MenigaBalanceResource
import unnamed.DataSource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [MenigaBalanceResource].
 */
internal object ConnectionServiceDefinition : (Scope, ParametersHolder) -> MenigaBalanceResource {

    /**
     * Unlike the HalResourceRequest-backed definitions, this one looks up DataSource with no
     * qualifier; each call builds a new resource.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenigaBalanceResource =
        MenigaBalanceResource(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<DataSource>()
        )
}
