/*
 * Builds the CallbackRequest from the default OkHttp client, the ObjectMapper and the
 * not-connected header source, with a URL provider that points at the file resource server.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.notConnectedHeaderBuilder
import unnamed.okhttpClientDefault
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.CallbackRequest
import unnamed.HeadersSource
import org.koin.core.parameter.ParametersHolder
object CallbackRequestDefinition : (Scope, ParametersHolder) -> CallbackRequest {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CallbackRequest {
        val urlProviderH = CallbackUrlProvider(scope)

        // Unlike HalResourceRequest, this constructor takes a single URL provider, and takes it
        // last.
        return CallbackRequest(
            scope.get<OkHttpClient>(qualifier = okhttpClientDefault),
            scope.get<ObjectMapper>(),
            scope.get<HeadersSource>(qualifier = notConnectedHeaderBuilder),
            urlProviderH
        )
    }

    /**
     * Resolves AppConfiguration at each invoke, so the file server URL is read at call time.
     */
    private class CallbackUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.urlFileResourceServer
    }
}
