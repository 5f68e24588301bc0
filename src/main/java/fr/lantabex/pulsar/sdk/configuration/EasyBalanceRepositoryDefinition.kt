package fr.lantabex.pulsar.sdk.configuration

import unnamed.inputPassword
import org.koin.core.scope.Scope
import unnamed.EasyBalanceRepository
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

object EasyBalanceRepositoryDefinition : (Scope, ParametersHolder) -> EasyBalanceRepository {

    /**
     * Resolves the request qualified inputPassword, not the authenticated or anonymous datasource
     * that the other repositories use.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = EasyBalanceRepository(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<HalResourceRequest>(qualifier = inputPassword)
    )
}
