/*
 * Builds the authentication HTTP calls and returns them as RxJava Singles: fetching a profile,
 * requesting a token, fetching any URL and posting a SAML response. Every call except the SAML
 * post first collects the per-request headers from rpHeaders for its URL and method. It then wraps
 * sendRequest in a Single, which enqueues an OkHttp call whose ResponseCallback decodes the body
 * with the shared ObjectMapper. callToken also waits for the session's access token before it
 * builds its request.
 */
package fr.lantabex.pulsar.sdkblue.datasource.auth

import unnamed.buildUrl
import unnamed.buildRequest
import unnamed.hasFeature
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.TransactionDataSource
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.VirtualKeypadDecoder
import fr.lantabex.pulsar.sdk.authentication.datasource.postSamlResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.SamlResponse
import fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile.ProfileMapi
import okhttp3.OkHttpClient
import unnamed.AppConfiguration
import unnamed.CipherHelper
import unnamed.ContactSource
import unnamed.asTokenUrl
import unnamed.HeadersSource
import unnamed.HttpMethod
import unnamed.createSingle
import unnamed.ResponseCallback
import unnamed.ResponseCallbackAdapter
import unnamed.SessionManager
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import unnamed.UserAccessFeature
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Inherits the client, the mapper and the config from TransactionDataSource, and keeps only
 * rpHeaders and sessionManager itself.
 */
class AuthDataSource(
    private val rpHeaders: HeadersSource,
    objectMapper: ObjectMapper,
    okHttpClient: OkHttpClient,
    imageParser: VirtualKeypadDecoder,
    base64: CipherHelper,
    private val sessionManager: SessionManager,
    configuration: AppConfiguration
) : TransactionDataSource(
    objectMapper,
    okHttpClient,
    imageParser,
    base64,
    configuration
) {

    /**
     * Sends a GET to the configured profile endpoint, with no fixed headers and no parameters, and
     * decodes the reply into ProfileMapi.
     */
    fun fetchProfile(): Single<ProfileMapi> {
        val url = config.buildUrl(ContactSource.PROFILE)
        val staticHeaders = arrayOf<Pair<String, String>>()
        val method = HttpMethod.GET
        val params = emptyMap<String, String>()
        // toList gathers every header pair emitted for this URL and method into one list before
        // the request is built.
        return rpHeaders.getHeaders(url, method).toList().flatMap { dynamicHeaders ->
            createSingle { emitter ->
                sendRequest(
                    headers = dynamicHeaders + staticHeaders,
                    url = url,
                    method = method,
                    params = params,
                    emitter = emitter,
                    type = object : TypeReference<ProfileMapi>() {}
                )
            }
        }
    }

    fun callToken(authorization: String): Single<TokenResponse> {
        // The token request is built once the session gives its access token.
        return sessionManager.getAccessToken().flatMap { token ->
            // The session's access token is only sent when the RPSSO-with-token feature is enabled
            val body = if (config.hasFeature(UserAccessFeature.RPSSO_WITH_TOKEN)) {
                mapOf("access_token" to token.token)
            } else mapOf()
            val url = config.asTokenUrl()
            // The caller's value is placed verbatim after "Basic ", so it must already be encoded.
            // sendRequest keeps the last pair for a repeated name, so this Authorization header
            // replaces any Authorization header from rpHeaders.
            val headers = arrayOf("Authorization" to "Basic $authorization")
            val method = HttpMethod.POST
            rpHeaders.getHeaders(url, method).toList().flatMap { dynamicHeaders ->
                createSingle { emitter ->
                    sendRequest(
                        headers = dynamicHeaders + headers,
                        url = url,
                        method = method,
                        params = body,
                        emitter = emitter,
                        type = object : TypeReference<TokenResponse>() {}
                    )
                }
            }
        }
    }

    /**
     * Uses the same GET flow as fetchProfile, but for a URL the caller supplies, and types the
     * body as a String.
     */
    fun fetchUrl(url: String): Single<String> {
        val headers = arrayOf<Pair<String, String>>()
        val method = HttpMethod.GET
        val body = mapOf<String, String>()
        return rpHeaders.getHeaders(url, method).toList().flatMap { dynamicHeaders ->
            createSingle { emitter ->
                sendRequest(
                    headers = dynamicHeaders + headers,
                    url = url,
                    method = method,
                    params = body,
                    emitter = emitter,
                    type = object : TypeReference<String>() {}
                )
            }
        }
    }

    /**
     * Called on the client, this resolves to the imported OkHttpClient.postSamlResponse extension,
     * not to this method, so it does not recurse.
     */
    fun postSamlResponse(samlResponse: SamlResponse): Single<String> {
        return client.postSamlResponse(samlResponse, objectMapper)
    }

    /**
     * Every request method except postSamlResponse goes through here. Headers arrive with the
     * dynamic pairs first and the fixed pairs last.
     */
    private fun <T : Any> sendRequest(
        headers: List<Pair<String, String>>,
        url: String,
        method: HttpMethod,
        params: Map<String, String>,
        emitter: ObservableEmitter<T>,
        type: TypeReference<T>
    ) {
        // toMap keeps the last value for a repeated name, so [Accept: a, Accept: b] becomes
        // Accept: b.
        val request = buildRequest(method.name, url, params, headers.toMap())
        // enqueue runs the call asynchronously, so the result or error reaches the emitter only
        // through this ResponseCallback, which gets ResponseCallbackAdapter as its error handler.
        client.newCall(request).enqueue(
            ResponseCallback(
                emitter = emitter,
                resourceType = type,
                objectMapper = objectMapper,
                errorHandler = ResponseCallbackAdapter(objectMapper)
            )
        )
    }
}
