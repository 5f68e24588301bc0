/*
 * Supplies Koin with an AgentResource wired to the unqualified ResourceRegistry and Router and to
 * the HalResourceRequest bound under authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.AgentResource
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object AgentResourceProvider : Function2<Scope, ParametersHolder, AgentResource> {
    /**
     * The qualifier on the third lookup must match the one the HalResourceRequest was declared
     * with. With a different qualifier, Koin resolves another definition or throws.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AgentResource = AgentResource(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(
            HalResourceRequest::class,
            authenticatedBapiDatasource,
            null,
        ) as HalResourceRequest,
    )
}
