/*
 * Builds a NotificationMessageRepository for Koin from the ResourceRegistry and Router bindings
 * and the HalResourceRequest under authenticatedBapiDatasource.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.NotificationMessageRepository
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

private object NotificationMessageRepositoryProvider : Function2<Scope, ParametersHolder, NotificationMessageRepository> {
    /**
     * The qualifier selects one particular HalResourceRequest definition. Changing it rewires the
     * repository to another request binding, or makes resolution throw if none matches.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): NotificationMessageRepository = NotificationMessageRepository(
        scope.get(ResourceRegistry::class, null, null) as ResourceRegistry,
        scope.get(Router::class, null, null) as Router,
        scope.get(HalResourceRequest::class, authenticatedBapiDatasource, null) as HalResourceRequest,
    )
}
