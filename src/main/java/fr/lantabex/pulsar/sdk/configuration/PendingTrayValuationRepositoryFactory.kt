/*
 * Builds a PendingTrayValuationRepository for Koin from three scope lookups: the cache manager and
 * router by type, and the data source by the authenticatedBapiDatasource qualifier. The parameters
 * holder passed in by Koin is ignored.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.PendingTrayValuationRepository
import org.koin.core.parameter.ParametersHolder

object PendingTrayValuationRepositoryFactory : Function2<Scope, ParametersHolder, PendingTrayValuationRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PendingTrayValuationRepository {
        return PendingTrayValuationRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
