/*
 * Creates an IncomeDebitingsResource for Koin. The cache manager and router come from the scope by
 * type, while the data source is the one registered under the authenticatedBapiDatasource
 * qualifier.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.IncomeDebitingsResource
import org.koin.core.parameter.ParametersHolder

internal object SessionDefinition : (Scope, ParametersHolder) -> IncomeDebitingsResource {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = IncomeDebitingsResource(
        cacheManager = scope.get(),
        router = scope.get(),
        dataSource = scope.get(authenticatedBapiDatasource)
    )
}
