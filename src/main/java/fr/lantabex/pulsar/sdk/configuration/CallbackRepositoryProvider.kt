/*
 * Koin definition that returns a CardResource built from the scope's ResourceRegistry, Router and
 * CallbackRequest, so it can be injected wherever a CardResource is requested.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CallbackRequest
import unnamed.CardResource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object CallbackRepositoryProvider : Function2<Scope, ParametersHolder, CardResource> {
    /**
     * All three lookups are by type only, with no qualifier.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CardResource = CardResource(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(CallbackRequest::class, null, null) as CallbackRequest,
    )
}
