/*
 * Koin definition that assembles a CustomizedContractRepository from the shared ResourceRegistry
 * and Router plus the HalResourceRequest qualified by authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.CustomizedContractRepository
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object CustomizedContractRepositoryProvider : Function2<Scope, ParametersHolder, CustomizedContractRepository> {
    /**
     * Passing null instead of the qualifier would resolve the default HalResourceRequest binding,
     * or throw if there is none.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CustomizedContractRepository = CustomizedContractRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
    )
}
