/*
 * Pairs a token with its type; the TokenResponse constructor turns null fields into empty strings,
 * and toString prints type, a space, then token.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

data class AuthCredentials(val token: String, private val tokenType: String) {
    
    constructor(response: TokenResponse) : this(
        token = response.oauthToken ?: "",
        tokenType = response.tokenType ?: ""
    )

    override fun toString(): String {
        return "$tokenType $token"
    }
}
