/*
 * Builds the HalResourceRequest for offline calls: two URL providers, the default OkHttp client,
 * the ObjectMapper and the offline header source, all resolved from the Koin scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.offlineBapiHeaderBuilder
import unnamed.okhttpClientDefault
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.HalResourceRequest
import unnamed.HeadersSource
import org.koin.core.parameter.ParametersHolder
object OfflineHalResourceRequestDefinition : (Scope, ParametersHolder) -> HalResourceRequest {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HalResourceRequest {
        val urlProviderA = OfflineBapiUrlProvider(scope)
        val urlProviderB = OfflineCommonBapiUrlProvider(scope)

        return HalResourceRequest(
            urlProviderA,
            urlProviderB,
            scope.get<OkHttpClient>(qualifier = okhttpClientDefault),
            scope.get<ObjectMapper>(),
            scope.get<HeadersSource>(qualifier = offlineBapiHeaderBuilder)
        )
    }

    /**
     * Reads urlResourceServer, where the anonymous request reads urlAnonymousResourceServer; the
     * lookup runs at each invoke, not at construction.
     */
    private class OfflineBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.urlResourceServer
    }

    /**
     * Same base URL lookup as the anonymous and state-aware requests, so all three share one
     * common endpoint.
     */
    private class OfflineCommonBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.baseUrl
    }
}
