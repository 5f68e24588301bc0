/*
 * Builds a TransferResourceRepository for Koin. The cache manager and router are fetched from the
 * scope by type and the data source through the authenticatedBapiDatasource qualifier, and the
 * parameters holder is left unused.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.TransferResourceRepository
import org.koin.core.parameter.ParametersHolder

object TransferResourceRepositoryFactory : Function2<Scope, ParametersHolder, TransferResourceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TransferResourceRepository {
        return TransferResourceRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
