/*
 * Produces authorization headers by matching a request URI against configured patterns to pick an
 * authorization value, which is exchanged for a token. Tokens are reused until they expire, and
 * repeat requests share one cached call per authorization. clearCache resets both maps.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdkblue.datasource.auth.AuthDataSource
import io.reactivex.rxjava3.core.Single

class AuthTokenProvider(
    private val oAuthCaller: AuthDataSource,
    private val conf: AppConfiguration
) {

    /**
     * Repeat requests for one authorization reuse the same call until clearCache runs, the call
     * fails or its token expires.
     */
    private val tokenFutures = mutableMapOf<String, Single<TokenResponse>>()
    /**
     * Holds the last token per authorization value, written when a call succeeds.
     */
    private val tokensByKey = mutableMapOf<String, TokenResponse>()

    private fun fetchToken(authorization: String) =
        tokenFutures.getOrPut(authorization) {
            oAuthCaller.callToken(authorization)
                .doOnSuccess { tokensByKey[authorization] = it }
                .doOnError { tokenFutures.remove(authorization) }
                .cache()
        }

    fun clearCache() {
        tokensByKey.clear()
        tokenFutures.clear()
    }

    fun getMappedValue(key: String) = getValueMap()[key]

    fun resolveMappedValue(uri: String?): String {
        // A route key with no authorization entry falls back to default, and a missing default
        // gives an empty string.
        val uriKey = matchRouteKey(uri).takeIf { getValueMap().containsKey(it) }
        return getMappedValue(uriKey ?: "default") ?: ""
    }

    // Key of the first route whose patterns match the uri, "default" otherwise
    fun matchRouteKey(uri: String?): String =
        uri?.let {
            getPatternMap().entries.firstOrNull { (_, value) -> value.any { re -> re.matches(it) } }?.key
        } ?: "default"

    // A stored token is reused until it expires
    fun getAuthorizationHeader(uri: String?) = resolveMappedValue(uri)
        .let {
            tokensByKey[it]
                ?.takeIf { value -> value.expirationDate > System.currentTimeMillis() }
                ?.let { value -> Single.just(value) }
                ?: run {
                    // The cached call would replay the expired token, so it is discarded to force
                    // a new request.
                    if (tokensByKey.remove(it) != null) tokenFutures.remove(it)
                    fetchToken(it)
                }
        }
        .map { token -> "${token.tokenType} ${token.oauthToken}" }

    private fun getValueMap() = conf.environment.cyberConfig.authorizations
    private fun getPatternMap() = conf.environment.cyberConfig.urlMatchers
    
    fun getHeaders() = conf.environment.cyberConfig.specificWapiHeader
}
