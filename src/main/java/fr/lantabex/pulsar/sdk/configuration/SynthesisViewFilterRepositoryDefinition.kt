/*
 * Builds the SynthesisViewFilterRepository from the ResourceRegistry, the Router and the
 * HalResourceRequest registered under the authenticated datasource qualifier, like the person
 * repository.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.SynthesisViewFilterRepository
import org.koin.core.parameter.ParametersHolder

object SynthesisViewFilterRepositoryDefinition : (Scope, ParametersHolder) -> SynthesisViewFilterRepository {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = SynthesisViewFilterRepository(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
    )
}
