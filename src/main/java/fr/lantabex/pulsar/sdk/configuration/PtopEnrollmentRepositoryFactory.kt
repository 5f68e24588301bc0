/*
 * Internal Koin factory, visible only within its module, that builds a PtopEnrollmentRepository.
 * It uses a cache manager and router resolved by type and the data source registered as
 * authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.PtopEnrollmentRepository
import org.koin.core.parameter.ParametersHolder

internal object PtopEnrollmentRepositoryFactory : Function2<Scope, ParametersHolder, PtopEnrollmentRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PtopEnrollmentRepository {
        return PtopEnrollmentRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
