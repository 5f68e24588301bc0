/*
 * Builds the PersonResourceRepository from the ResourceRegistry, the Router and the
 * HalResourceRequest registered under the authenticated datasource qualifier, so its calls carry
 * the authenticated setup.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.PersonResourceRepository
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

object PersonResourceRepositoryDefinition : (Scope, ParametersHolder) -> PersonResourceRepository {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = PersonResourceRepository(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
    )
}
