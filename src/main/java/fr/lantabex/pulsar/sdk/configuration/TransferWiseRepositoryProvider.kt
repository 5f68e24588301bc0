/*
 * Supplies Koin with a TransferWiseRepository assembled from the unqualified ResourceRegistry,
 * Router and CallbackRequest bindings of the scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.CallbackRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.TransferWiseRepository
import org.koin.core.parameter.ParametersHolder

internal object TransferWiseRepositoryProvider : Function2<Scope, ParametersHolder, TransferWiseRepository> {
    /**
     * The arguments are passed positionally, so their order must follow the TransferWiseRepository
     * constructor.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): TransferWiseRepository = TransferWiseRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(CallbackRequest::class, null, null) as CallbackRequest,
    )
}
