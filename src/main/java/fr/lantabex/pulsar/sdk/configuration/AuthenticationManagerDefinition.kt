package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import unnamed.UserReportRepository
import unnamed.qf6

/**
 * Declares instances of [UserReportRepository].
 */
internal object AuthenticationManagerDefinition :
    (Scope, qf6) -> UserReportRepository {

    /**
     * As with the other authenticated repositories, the request must be bound under
     * authenticatedBapiDatasource, or resolution fails.
     */
    override fun invoke(scope: Scope, parameters: qf6): UserReportRepository =
        UserReportRepository(
            resourceRegistry = scope.get<ResourceRegistry>(),
            router = scope.get<Router>(),
            resourceRequest = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
        )
}
