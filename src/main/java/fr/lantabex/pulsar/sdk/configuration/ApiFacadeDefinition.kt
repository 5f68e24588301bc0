/*
 * Koin definition that builds an ApiFacade from the ResourceRegistry, Router and DataSource in the
 * calling scope, and ignores any passed parameters.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.ApiFacade
import unnamed.DataSource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

object ApiFacadeDefinition : (Scope, ParametersHolder) -> ApiFacade {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = ApiFacade(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<DataSource>()
    )
}
