/*
 * Koin definition that builds a LifeInsuranceEligibilityRepository from the shared
 * ResourceRegistry and Router and the HalResourceRequest qualified by authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.LifeInsuranceEligibilityRepository
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

internal object LifeInsuranceEligibilityRepositoryProvider : Function2<Scope, ParametersHolder, LifeInsuranceEligibilityRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LifeInsuranceEligibilityRepository {
        // The three lookups are evaluated left to right before the constructor runs. The first
        // missing binding throws and leaves nothing half-built.
        return LifeInsuranceEligibilityRepository(
            scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
            scope.get(Router::class, null, null) as Router,
            scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
        )
    }
}
