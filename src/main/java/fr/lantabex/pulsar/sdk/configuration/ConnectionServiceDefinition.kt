package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ConnectionService
import unnamed.DataSource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [ConnectionService].
 */
internal object ConnectionServiceDefinition : (Scope, ParametersHolder) -> ConnectionService {

    /**
     * Resolves the registry, the router and the unqualified DataSource from the scope on each
     * call. Parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConnectionService =
        ConnectionService(
            resourceRegistry = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<DataSource>()
        )
}
