/*
 * Builds a MenigaTransactionResource from a ResourceRegistry, a Router and an unqualified
 * DataSource resolved from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.DataSource
import unnamed.MenigaTransactionResource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [MenigaTransactionResource].
 */
internal object NavigationServiceDefinition : (Scope, ParametersHolder) -> MenigaTransactionResource {

    /**
     * Wired the same way as the balance resource in ConnectionServiceDefinition; each call creates
     * a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenigaTransactionResource =
        MenigaTransactionResource(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<DataSource>()
        )
}
