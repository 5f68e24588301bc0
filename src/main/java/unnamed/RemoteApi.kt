package unnamed

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The anonymous BAPI token provider: a client-credentials token of the app's anonymous client, kept in
 * [tokenStore] until it expires.
 */
class RemoteApi(
    private val tokenStore: TokenStore,
    private val config: AppConfiguration,
    private val okHttpClient: OkHttpClient,
    private val objectMapper: ObjectMapper,
) : StateUpdatesProvider {

    override val stateUpdates: Single<AccessToken>
        get() = tokenStore.getCredentials()?.let { Single.just(it) } ?: fetchToken()
            .doOnSuccess(tokenStore::storeToken)
            .map { AccessToken(it) }

    private fun fetchToken(): Single<TokenResponse> = createSingle { emit ->
        val credentials = config.authenticationConfig.anonymousCredentials
        val body = FormBody.Builder()
            .add("client_id", credentials.value)
            .add("client_secret", credentials.label)
            .add("grant_type", "client_credentials")
            .build()
        Request.Builder().post(body).url(tokenUrl(config))
            .apply { customize() }
            .build()
            .let(okHttpClient::newCall)
            .enqueue(JsonResponseHandler(emit, objectMapper, object : TypeReference<TokenResponse>() {}))
    }
}
