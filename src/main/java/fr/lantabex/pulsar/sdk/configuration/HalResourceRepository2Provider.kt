/*
 * Builds a HalResourceRepository2 for Koin from the scope's ResourceRegistry and Router, and from
 * the HalResourceRequest bound under authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRepository2
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object HalResourceRepository2Provider : Function2<Scope, ParametersHolder, HalResourceRepository2> {

    /**
     * Only the HalResourceRequest lookup carries a qualifier. The other two match the default
     * binding of their type, and any failed lookup aborts creation.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HalResourceRepository2 = HalResourceRepository2(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(
            HalResourceRequest::class,
            authenticatedBapiDatasource,
            null,
        ) as HalResourceRequest,
    )
}
