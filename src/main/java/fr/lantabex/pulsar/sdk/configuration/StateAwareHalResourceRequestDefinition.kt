/*
 * Builds a HalResourceRequest whose headers come from a GatewayHeadersSource made here, not from a
 * qualified HeadersSource in the scope. A RequestHeaderProvider gathers the Labelled instance, the
 * ActivityNameTracker, the SessionUuidHolder and the application name string. The gateway source
 * joins that provider with the legacy SecurPass state updates provider. The URL providers read
 * AppConfiguration at each call, as in the other request definitions.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.applicationName
import unnamed.okhttpClientDefault
import unnamed.securpassStateProviderLegacy
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import unnamed.ActivityNameTracker
import unnamed.HalResourceRequest
import unnamed.Labelled
import unnamed.RequestHeaderProvider
import unnamed.SessionUuidHolder
import unnamed.StateUpdatesProvider
import unnamed.AppConfiguration
import unnamed.GatewayHeadersSource
import org.koin.core.parameter.ParametersHolder

object StateAwareHalResourceRequestDefinition : (Scope, ParametersHolder) -> HalResourceRequest {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HalResourceRequest {
        // the second constructor parameter keeps its default value
        val requestHeaderProvider = RequestHeaderProvider(
            scope.get<Labelled>(),
            pulsarActivityProvider = scope.get<ActivityNameTracker>(),
            uniqueIdProvider = scope.get<SessionUuidHolder>(),
            applicationName = scope.get<String>(qualifier = applicationName)
        )
        // A new header source is created on each invoke, so every HalResourceRequest built by this
        // definition gets its own and none is shared through the scope.
        val headerBuilder = GatewayHeadersSource(
            scope.get<StateUpdatesProvider>(qualifier = securpassStateProviderLegacy),
            requestHeaderProvider
        )

        val urlProviderA = StateAwareBapiUrlProvider(scope)
        val urlProviderB = StateAwareCommonBapiUrlProvider(scope)

        return HalResourceRequest(
            urlProviderA,
            urlProviderB,
            scope.get<OkHttpClient>(qualifier = okhttpClientDefault),
            scope.get<ObjectMapper>(),
            headerBuilder
        )
    }

    /**
     * Uses the same urlResourceServer lookup as the offline request, so the two requests reach the
     * same server and differ only in the headers they send.
     */
    private class StateAwareBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.urlResourceServer
    }

    private class StateAwareCommonBapiUrlProvider(val scope: Scope) : () -> String {
        override fun invoke(): String = scope.get<AppConfiguration>().environment.coreConfig.baseUrl
    }
}
