/*
 * Builds an AgencyLocalSource for Koin from the scope's ResourceRegistry and Router, plus the
 * HalResourceRequest registered under the authenticatedBapiDatasource qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.AgencyLocalSource
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

internal object AgencyLocalSourceProvider : Function2<Scope, ParametersHolder, AgencyLocalSource> {
    /**
     * The three lookups run in argument order. If any definition is missing, Koin throws and no
     * AgencyLocalSource is built.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AgencyLocalSource = AgencyLocalSource(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
    )
}
