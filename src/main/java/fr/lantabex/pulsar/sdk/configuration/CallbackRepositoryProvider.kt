package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CallbackRequest
import unnamed.CallbackRepository
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object CallbackRepositoryProvider : Function2<Scope, ParametersHolder, CallbackRepository> {
    /**
     * Uses the unqualified CallbackRequest binding, unlike the providers that take a qualified
     * HalResourceRequest; each lookup throws if nothing is registered.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): CallbackRepository = CallbackRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(CallbackRequest::class, null, null) as CallbackRequest,
    )
}
