/*
 * Performs the HTTP calls of the login flow: starting authentication, following SAML and redirect
 * steps, exchanging an authorization code or refresh token for tokens, and revoking an access
 * token. Each call is wrapped in a Single or Completable, sent asynchronously on a client that
 * does not follow redirects itself, and completed by a response handler bound to the emitter.
 * Token and revoke URLs and credentials are read from the configuration each time a request is
 * built.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationServerException
import fr.lantabex.pulsar.sdk.authentication.datasource.response.InitAuthResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.SamlResponse
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.ObservableEmitter
import java.net.URLEncoder
import java.util.UUID
import unnamed.AppConfiguration
import unnamed.AuthenticationConfiguration
import unnamed.CipherHelper
import unnamed.HttpMethod
import unnamed.InitAuthRedirectHandler
import unnamed.JsonResponseHandler
import unnamed.MediaTypes
import unnamed.RedirectUrlParser
import unnamed.RedirectUrlResolver
import unnamed.createCompletable
import unnamed.createSingle
import unnamed.createResponseHandler
import unnamed.customize
import unnamed.encryptCredentials
import unnamed.parseUrl
import unnamed.revokeUrl
import unnamed.tokenUrl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

open class AuthenticationApiClient constructor(
    val objectMapper: ObjectMapper,
    private val urlNormalizer: RedirectUrlParser,
    okHttpClient: OkHttpClient,
    val base64: CipherHelper,
    val config: AppConfiguration
) {
    /**
     * Redirects are turned off so that redirect responses reach the handlers instead of being
     * followed automatically; newBuilder leaves the settings of the passed client untouched.
     */
    protected val httpClient: OkHttpClient = okHttpClient
        .newBuilder()
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    /**
     * Read on every access, so it always reflects the current config.authenticationConfig.
     */
    private val authConfig: AuthenticationConfiguration get() = config.authenticationConfig

    /**
     * Posts the SAML form; if the resulting URL equals redirect, ignoring case, it is emitted as
     * is, otherwise one more GET is issued through resolveRedirect and its result is emitted
     * instead.
     */
    fun consumeSamlResponse(samlResponse: SamlResponse, redirect: String): Single<String> = httpClient
        .postSamlResponse(samlResponse, objectMapper)
        .flatMap { followUrl ->
            if (followUrl.equals(redirect, ignoreCase = true))
                Single.just(followUrl)
            else
                resolveRedirect(followUrl)
        }

    /**
     * The form-style body carries the configured offline client id as client_id together with the
     * authorization code grant.
     */
    private fun buildAuthCodeBody(code: String): RequestBody = RequestBody.create(
        MediaTypes.RAW.toMediaType(),
        "client_id=${authConfig.offlineCredentials.value}&grant_type=authorization_code&code=$code"
    )

    /**
     * Posts the authorization-code grant to the token URL and parses the JSON reply into a
     * TokenResponse.
     */
    fun exchangeAuthCode(code: String): Single<TokenResponse> = createSingle { emit ->
        val body = buildAuthCodeBody(code)
        Request.Builder().post(body).url(tokenUrl(config))
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .apply { customize() }
            .build()
            .let(httpClient::newCall)
            .enqueue(JsonResponseHandler(emit, objectMapper, object : TypeReference<TokenResponse>() {}))
    }

    fun initAuth(httpUrl: HttpUrl, params: Map<String, String>): Single<InitAuthResponse> =
        createSingle { emitter: ObservableEmitter<InitAuthResponse> ->
            val nonce = UUID.randomUUID().toString()
            val urlBuilder = httpUrl.newBuilder()
            // A new random nonce is generated on each call and added already encoded; the caller's
            // params are then added with form encoding.
            val formBodyBuilder = FormBody.Builder().addEncoded("nonce", nonce)

            params.forEach { (name, value) ->
                formBodyBuilder.add(name, value)
            }

            val formBody = formBodyBuilder.build()
            val request = Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .addHeader("Accept", "application/hal+json,application/json")
                .method(HttpMethod.POST.name, formBody)
                .url(urlBuilder.build())
                .apply { customize() }
                .build()

            // InitAuthRedirectHandler receives the reply, which may be a redirect response because
            // the client does not follow redirects.
            httpClient.newCall(request).enqueue(InitAuthRedirectHandler(emitter, objectMapper))
        }

    /**
     * The refresh token is URL-encoded as UTF-8 before it goes into the body, so characters such
     * as + or = survive form parsing.
     */
    fun refreshToken(refreshToken: String): Single<TokenResponse> = createSingle { emit ->
        val body = RequestBody.create(
            MediaTypes.RAW.toMediaType(),
            "client_id=${authConfig.offlineCredentials.value}&grant_type=refresh_token&refresh_token=${URLEncoder.encode(refreshToken, "UTF-8")}"
        )

        Request.Builder().post(body).url(tokenUrl(config))
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .apply { customize() }
            .build()
            .let(httpClient::newCall)
            .enqueue(JsonResponseHandler(emit, objectMapper, object : TypeReference<TokenResponse>() {}))
    }

    @Throws(AuthenticationServerException::class)
    fun resolveRedirect(url: String): Single<String> = createSingle { emitter: ObservableEmitter<String> ->
        Request.Builder().get().url(url).apply { customize() }.build()
            .let(httpClient::newCall)
            .enqueue(RedirectUrlResolver(emitter, objectMapper))
    }

    fun revokeToken(token: String): Completable = createCompletable {
        // Sends HTTP Basic auth built from the dsp2 credentials by encryptCredentials, and the
        // body marks the token as an access token.
        val encoded = base64.encryptCredentials(authConfig.dsp2Credentials)
        Request.Builder()
            .post(RequestBody.create(MediaTypes.RAW.toMediaType(), "token=$token&token_type_hint=access_token"))
            .url(parseUrl(revokeUrl(config)))
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("Authorization", "Basic $encoded")
            .apply { customize() }
            .build()
            .let(httpClient::newCall)
            .enqueue(createResponseHandler(it, objectMapper))
    }
}
