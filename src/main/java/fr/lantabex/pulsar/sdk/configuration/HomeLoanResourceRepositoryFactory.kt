/*
 * Creates a HomeLoanResourceRepository for Koin. The qualified authenticatedBapiDatasource data
 * source is passed through the bapiDataSource parameter rather than dataSource, alongside a cache
 * manager and router that are resolved by type.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HomeLoanResourceRepository
import org.koin.core.parameter.ParametersHolder

object HomeLoanResourceRepositoryFactory : Function2<Scope, ParametersHolder, HomeLoanResourceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HomeLoanResourceRepository {
        return HomeLoanResourceRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                bapiDataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
