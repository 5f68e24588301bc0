/*
 * Renews the user's sessions: screen first renews the reverse-proxy session and then the ICG
 * session. A feature flag picks how the reverse proxy is renewed, either by a direct GET to the
 * configured host's keep-alive path with headers from rpHeaders, or through the repository's
 * keepAlive. On the direct path all header pairs are first gathered into one list, then
 * HeaderRequestMapper sends a single asynchronous OkHttp call whose ResponseCallback signals the
 * Completable's emitter.
 */
package fr.lantabex.pulsar.sdkblue.datasource

import unnamed.buildRequest
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import unnamed.AppConfiguration
import unnamed.AuthenticationService
import unnamed.ContactRequestRepository
import unnamed.ResponseCallback
import unnamed.UserAccessFeatureFlag
import unnamed.HeadersSource
import unnamed.HttpMethod
import unnamed.createCompletable
import unnamed.ResponseCallbackAdapter
import unnamed.ScreenProvider
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.CompletableSource

class BlueSessionDataSource(
    private val rpHeaders: HeadersSource,
    private val objectMapper: ObjectMapper,
    private val okHttpClient: OkHttpClient,
    private val apiFacade: ContactRequestRepository,
    private val authManager: AuthenticationService,
    private val config: AppConfiguration
) : ScreenProvider {

    /**
     * Both arguments are evaluated here, so the keep-alive method and authManager.refreshToken() (the
     * ICG session's keep-alive) are both called before andThen receives their results.
     */
    override val screen: Completable get() = renewReverseProxySession().andThen(renewIcgSession())

    /**
     * RPSSO_KEEPALIVE enabled means the request is built here; otherwise apiFacade handles the
     * keep-alive.
     */
    private fun renewReverseProxySession(): Completable = if (config.hasFeature(UserAccessFeatureFlag.RPSSO_KEEPALIVE)) {
        callKeepAlive()
    } else {
        apiFacade.keepAlive()
    }

    fun callKeepAlive(): Completable {
        // A host value H gives the url H/auth/keepalive.
        val url = "${config.environment.cyberConfig.host}/auth/keepalive"
        // toList waits for the header source to finish, so exactly one request is sent carrying
        // every header; an empty source yields a request with no dynamic headers.
        return rpHeaders.getHeaders(url, HttpMethod.GET)
            .toList()
            .flatMapCompletable(HeaderRequestMapper(url))
    }

    /**
     * The ICG session is renewed by refreshing the token through authManager.
     */
    private fun renewIcgSession(): Completable = authManager.refreshToken()

    // Sends a GET request to the url with the given headers; the emitter is notified by the response callback.
    private inner class HeaderRequestMapper(private val url: String) :
        Function<List<Pair<String, String>>, CompletableSource> {
        // associateBy keeps the last value for a header name that appears more than once, so
        // duplicates collapse to one header.
        override fun apply(dynamicHeaders: List<Pair<String, String>>): CompletableSource {
            return createCompletable { emitter ->
                okHttpClient.newCall(
                    buildRequest(
                        "GET",
                        url,
                        headers = dynamicHeaders.associateBy({ it.first }, { it.second })
                    )
                ).enqueue(ResponseCallback(emitter, null, objectMapper, ResponseCallbackAdapter(objectMapper)))
            }
        }
    }
}
