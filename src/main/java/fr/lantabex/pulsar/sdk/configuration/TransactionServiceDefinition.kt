/*
 * Builds a UserResource from a ResourceRegistry, a DiskCache, a Router and the HalResourceRequest
 * bound under authenticatedBapiDatasource, all from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.DiskCache
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.UserResource
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [UserResource].
 */
internal object TransactionServiceDefinition : (Scope, ParametersHolder) -> UserResource {

    /**
     * The only definition here that also needs a DiskCache; each call makes a new resource, and
     * any missing binding fails the get call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserResource =
        UserResource(
            cacheManager = scope.get<ResourceRegistry>(),
            diskCache = scope.get<DiskCache>(),
            router = scope.get<Router>(),
            dataSource = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
        )
}
