package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.AccountRepository
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object AccountRepositoryProvider : Function2<Scope, ParametersHolder, AccountRepository> {
    /**
     * Qualified by authenticatedBapiDatasource; changing or removing the qualifier
     * makes Koin look up a different HalResourceRequest definition, or none.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): AccountRepository = AccountRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
    )
}
