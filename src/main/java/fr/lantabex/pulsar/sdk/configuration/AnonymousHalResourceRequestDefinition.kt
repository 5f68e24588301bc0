/*
 * Builds the HalResourceRequest used for anonymous calls by joining two URL providers with the
 * default OkHttp client, the ObjectMapper and the anonymous header source, all taken from the Koin
 * scope.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.anonymousBapiHeaderBuilder
import unnamed.okhttpClientDefault
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.HalResourceRequest
import unnamed.HeadersSource
import org.koin.core.parameter.ParametersHolder
object AnonymousHalResourceRequestDefinition : (Scope, ParametersHolder) -> HalResourceRequest {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HalResourceRequest {
        val urlProviderA = AnonymousBapiUrlProvider(scope)
        val urlProviderB = CommonBapiUrlProvider(scope)

        return HalResourceRequest(
            urlProviderA,
            urlProviderB,
            scope.get<OkHttpClient>(qualifier = okhttpClientDefault),
            scope.get<ObjectMapper>(),
            scope.get<HeadersSource>(qualifier = anonymousBapiHeaderBuilder)
        )
    }

    /**
     * Looks up AppConfiguration on every call instead of once, so the anonymous resource server
     * URL is read when a request needs it, not when this definition runs.
     */
    private class AnonymousBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.urlAnonymousResourceServer
    }

    /**
     * Gives the common base URL; the offline and state-aware requests use the same lookup.
     */
    private class CommonBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.baseUrl
    }
}
