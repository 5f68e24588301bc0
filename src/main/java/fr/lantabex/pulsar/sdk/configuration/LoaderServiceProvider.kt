/*
 * Builds a ContextFetcher with the same wiring as the other repository providers here:
 * cacheManager and router resolve by type, and the data source is qualified.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.ContextFetcher
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object LoaderServiceProvider: Lambda<ContextFetcher>(2), Function2<Scope, ParametersHolder, ContextFetcher> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextFetcher = ContextFetcher(
        cacheManager = scope.get(),
        router = scope.get(),
        dataSource = scope.get(qualifier = authenticatedBapiDatasource)
    )
}
