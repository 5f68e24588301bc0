package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.AgencyApi
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

internal object AgencyApiProvider : Function2<Scope, ParametersHolder, AgencyApi> {
    /**
     * The HalResourceRequest lookup is qualified by authenticatedBapiDatasource, so an
     * unqualified HalResourceRequest binding does not satisfy it.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AgencyApi = AgencyApi(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
    )
}
