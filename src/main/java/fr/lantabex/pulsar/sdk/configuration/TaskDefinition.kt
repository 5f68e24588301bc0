/*
 * Creates a ConsentmentRepository from the scope's cache manager and router. Its data source is
 * resolved under authenticatedBapiDatasource, the same qualifier SessionDefinition uses for its
 * data source.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.ConsentmentRepository
import org.koin.core.parameter.ParametersHolder

internal object TaskDefinition : (Scope, ParametersHolder) -> ConsentmentRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = ConsentmentRepository(
        cacheManager = scope.get(),
        router = scope.get(),
        bapiDataSource = scope.get(authenticatedBapiDatasource)
    )
}
