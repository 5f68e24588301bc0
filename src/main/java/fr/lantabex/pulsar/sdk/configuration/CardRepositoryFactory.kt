/*
 * Koin factory that creates a CardRepository from the scope's cache manager and router, plus the
 * data source registered under the authenticatedBapiDatasource qualifier. Call parameters are
 * ignored.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.CardRepository
import org.koin.core.parameter.ParametersHolder

object CardRepositoryFactory : Function2<Scope, ParametersHolder, CardRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardRepository {
        return CardRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
