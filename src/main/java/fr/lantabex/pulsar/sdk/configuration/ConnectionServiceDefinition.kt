package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ConnectionService
import unnamed.DataSource
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.qf6

/**
 * Declares instances of [ConnectionService].
 */
internal object ConnectionServiceDefinition : (Scope, qf6) -> ConnectionService {

    /**
     * Resolves the registry, the router and the unqualified DataSource from the scope on each
     * call. Parameters are not used.
     */
    override fun invoke(scope: Scope, parameters: qf6): ConnectionService =
        ConnectionService(
            resourceRegistry = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<DataSource>()
        )
}
