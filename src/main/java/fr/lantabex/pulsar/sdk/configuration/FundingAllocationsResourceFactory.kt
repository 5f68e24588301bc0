/*
 * Koin factory for FundingAllocationsResource. The cache manager and router are looked up by type,
 * while the data source is the one bound to the authenticatedBapiDatasource qualifier, so that
 * named definition must be registered.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.FundingAllocationsResource
import org.koin.core.parameter.ParametersHolder

object FundingAllocationsResourceFactory : Function2<Scope, ParametersHolder, FundingAllocationsResource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FundingAllocationsResource {
        return FundingAllocationsResource(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
