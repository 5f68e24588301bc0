/*
 * Supplies Koin with a ConsentNoticeRepository. The cache manager and router are resolved by type,
 * and the data source is taken from the authenticatedBapiDatasource named definition.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.ConsentNoticeRepository
import org.koin.core.parameter.ParametersHolder

object ConsentRepositoryFactory : Function2<Scope, ParametersHolder, ConsentNoticeRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentNoticeRepository {
        return ConsentNoticeRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
