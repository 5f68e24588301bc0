/*
 * Supplies Koin with a HistoryDownloadRepository whose data source is the
 * authenticatedBapiDatasource named definition. The cache manager and router come from the same
 * scope by type, and call parameters are not used.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HistoryDownloadRepository
import org.koin.core.parameter.ParametersHolder

object HistoryDownloadRepositoryFactory : Function2<Scope, ParametersHolder, HistoryDownloadRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HistoryDownloadRepository {
        return HistoryDownloadRepository(
                cacheManager = scope.get(),
                router = scope.get(),
                dataSource = scope.get(authenticatedBapiDatasource)
        )
    }
}
