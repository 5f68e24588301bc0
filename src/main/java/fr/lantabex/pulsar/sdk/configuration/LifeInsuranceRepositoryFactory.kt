/*
 * Koin factory producing a LifeInsuranceRepository from the scope: the cache manager and router by
 * type, and the data source through the authenticatedBapiDatasource qualifier. Resolution fails
 * with a Koin error if any of the three is not registered.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.LifeInsuranceRepository
import org.koin.core.parameter.ParametersHolder

object LifeInsuranceRepositoryFactory : Function2<Scope, ParametersHolder, LifeInsuranceRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LifeInsuranceRepository {
        return LifeInsuranceRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
