package fr.lantabex.pulsar.sdk.configuration

import unnamed.offlineBapiDatasource
import org.koin.core.scope.Scope
import unnamed.EasyBalanceRepository
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

object EasyBalanceRepositoryDefinition : (Scope, ParametersHolder) -> EasyBalanceRepository {

    /**
     * Resolves the offline request, not the authenticated or anonymous datasource that the other
     * repositories use: the login home reads the quick balance before any log in.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = EasyBalanceRepository(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<HalResourceRequest>(qualifier = offlineBapiDatasource)
    )
}
