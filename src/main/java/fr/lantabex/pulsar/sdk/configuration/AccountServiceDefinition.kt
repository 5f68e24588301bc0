/*
 * Builds a PurchaseProposalResource for Koin from dependencies resolved out of the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.PurchaseProposalResource
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [PurchaseProposalResource].
 */
internal object AccountServiceDefinition :
    (Scope, ParametersHolder) -> PurchaseProposalResource {

    /**
     * Each call makes a new resource; the HalResourceRequest must be bound under
     * authenticatedBapiDatasource, since an unqualified binding is not looked up here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PurchaseProposalResource =
        PurchaseProposalResource(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            bapiDataSource = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
        )
}
