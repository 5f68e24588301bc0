/*
 * Builds an OperationTraysViewRepository2 from a ResourceRegistry, a Router and the
 * HalResourceRequest bound under authenticatedBapiDatasource, all resolved from the calling scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.OperationTraysViewRepository2
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [OperationTraysViewRepository2].
 */
internal object SessionManagerDefinition : (Scope, ParametersHolder) -> OperationTraysViewRepository2 {

    /**
     * Each call makes a new repository; without the qualified request binding the get call fails,
     * since an unqualified one is not looked up.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OperationTraysViewRepository2 =
        OperationTraysViewRepository2(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            bapiDataSource = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource),
        )
}
