/*
 * Builds an InterstitialRepository2 from the Koin scope and ignores the parameters holder.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.authenticatedBapiDatasource
import org.koin.core.scope.Scope
import unnamed.HalResourceRequest
import unnamed.InterstitialRepository2
import unnamed.Router
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

internal object TertiaryServiceProvider: Lambda<InterstitialRepository2>(2), Function2<Scope, ParametersHolder, InterstitialRepository2> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): InterstitialRepository2 = InterstitialRepository2(
        cacheManager = scope.get(),
        router = scope.get<Router>(),
        dataSource = scope.get<HalResourceRequest>(qualifier = authenticatedBapiDatasource)
    )
}
