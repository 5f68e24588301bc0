package fr.lantabex.pulsar.sdkblue.datasource

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import unnamed.AppConfiguration
import unnamed.AuthenticationService
import unnamed.ContactRequestRepository
import unnamed.EmitterCallback
import unnamed.FeatureFlag
import unnamed.HeadersSource
import unnamed.HttpMethod
import unnamed.HttpRequestUtils
import unnamed.Pair2
import unnamed.ResponseCallbackAdapter
import unnamed.ScreenProvider
import unnamed.fn1
import unnamed.hasFeature
import unnamed.lm1
import unnamed.qi3

class BlueSessionDataSource(
    private val rpHeaders: HeadersSource,
    private val objectMapper: ObjectMapper,
    private val okHttpClient: OkHttpClient,
    private val apiFacade: ContactRequestRepository,
    private val authManager: AuthenticationService,
    private val config: AppConfiguration
) : ScreenProvider {

    /**
     * Both arguments are evaluated here, so the keep-alive method and authManager.disconnect() are
     * both called before d receives their results.
     */
    override val screen: lm1 get() = renewReverseProxySession().d(renewIcgSession())

    /**
     * The feature flag chooses between a direct keep-alive request carrying rpHeaders and the
     * repository's own keepAlive.
     */
    private fun renewReverseProxySession(): lm1 = if (config.hasFeature(FeatureFlag.RPSSO_KEEPALIVE)) {
        callKeepAlive()
    } else {
        apiFacade.keepAlive()
    }

    fun callKeepAlive(): lm1 {
        // The URL is rebuilt from the configured base URL on each call.
        val url = "${config.environment.cyberConfig.host}/auth/keepalive"
        return rpHeaders.getHeaders(url, HttpMethod.GET)
            .Y0()
            .q(HeaderRequestMapper(url))
    }

    private fun renewIcgSession(): lm1 = authManager.disconnect()

    // Sends a GET request to the url with the given headers; the emitter is notified by the response callback.
    private inner class HeaderRequestMapper(private val url: String) :
        qi3<List<Pair2<String, String>>, fn1> {
        override fun apply(dynamicHeaders: List<Pair2<String, String>>): fn1 {
            return HttpRequestUtils.createCompletable { emitter ->
                okHttpClient.newCall(
                    HttpRequestUtils.buildRequest(
                        "GET",
                        url,
                        headers = dynamicHeaders.associateBy({ it.first }, { it.second })
                    )
                ).enqueue(EmitterCallback(emitter, ResponseCallbackAdapter(objectMapper)))
            }
        }
    }
}
