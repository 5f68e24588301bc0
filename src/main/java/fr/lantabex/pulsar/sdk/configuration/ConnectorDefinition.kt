/*
 * Koin factory that builds a MenigaAggregationSync from the cache manager, router, data source and
 * contract API, each resolved from the scope by type alone. The parameters holder is ignored.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.MenigaAggregationSync
import org.koin.core.parameter.ParametersHolder

internal object ConnectorDefinition : (Scope, ParametersHolder) -> MenigaAggregationSync {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = MenigaAggregationSync(
        cacheManager = scope.get(),
        router = scope.get(),
        dataSource = scope.get(),
        contractApi = scope.get()
    )
}
