/*
 * Builds a TransferRepository2 for Koin from the scope's ResourceRegistry, Router and
 * CallbackRequest, each resolved by type without a qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CallbackRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.TransferRepository2
import org.koin.core.parameter.ParametersHolder

internal object TransferRepository2Provider : Function2<Scope, ParametersHolder, TransferRepository2> {
    /**
     * Lookups run in argument order, and the first unresolved binding throws before construction.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): TransferRepository2 = TransferRepository2(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(CallbackRequest::class, null, null) as CallbackRequest,
    )
}
