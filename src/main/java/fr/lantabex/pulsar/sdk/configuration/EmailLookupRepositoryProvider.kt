/*
 * Assembles an EmailLookupRepository for Koin from the ResourceRegistry, Router and
 * CallbackRequest bindings, all resolved without a qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CallbackRequest
import unnamed.EmailLookupRepository
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object EmailLookupRepositoryProvider : Function2<Scope, ParametersHolder, EmailLookupRepository> {
    /**
     * Each get call resolves in order, and a missing binding throws before the repository is
     * constructed.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): EmailLookupRepository = EmailLookupRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(CallbackRequest::class, null, null) as CallbackRequest,
    )
}
