/*
 * Holds an OAuth token set whose expiry is turned into an absolute epoch-millisecond time at
 * construction. It can be built from Jackson-parsed JSON, which never reads an id token, or from
 * the query parameters of a redirect URL.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import okhttp3.HttpUrl

data class TokenResponse private constructor(
    val oauthToken: String?,
    val expirationDate: Long,
    val idToken: String?,
    val tokenType: String?,
    val refreshToken: String?
) {
    companion object {
        /**
         * A null validity counts as zero, so the token expires at the current time. For example,
         * 3600 seconds gives the current time plus 3,600,000 ms.
         */
        fun expirationInMillis(expValidityInSecond: Long?): Long {
            return System.currentTimeMillis() + ((expValidityInSecond ?: 0L) * 1000)
        }
    }

    constructor(
        oauthToken: String?,
        expiresIn: Long?,
        idToken: String?,
        tokenType: String?,
        refreshToken: String?
    ) : this(oauthToken, expirationInMillis(expiresIn), idToken, tokenType, refreshToken)

    @JsonCreator
    constructor(
        @JsonProperty("access_token") oauthToken: String?,
        @JsonProperty("expires_in") expiresIn: Long?,
        @JsonProperty("token_type") tokenType: String?,
        @JsonProperty("refresh_token") refreshToken: String?
    ) : this(oauthToken, expirationInMillis(expiresIn), null, tokenType, refreshToken)


    /**
     * A missing parameter becomes null, and an expires_in that is not a number makes toLong throw.
     */
    constructor(url: HttpUrl) : this(
        oauthToken = url.queryParameter("access_token"),
        expiresIn = url.queryParameter("expires_in")?.toLong(),
        idToken = url.queryParameter("id_token"),
        tokenType = url.queryParameter("token_type"),
        refreshToken = url.queryParameter("refresh_token")
    )
}
