package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.UserReportRepository
import org.koin.core.parameter.ParametersHolder

/**
 * Declares instances of [UserReportRepository].
 */
internal object AuthenticationManagerDefinition :
    (Scope, ParametersHolder) -> UserReportRepository {

    /**
     * As with the other authenticated repositories, the request must be bound under
     * authenticatedBapiDatasource, or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserReportRepository =
        UserReportRepository(
            cacheManager = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            dataSource = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
        )
}
