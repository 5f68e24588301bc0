package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

/**
 * An OAuth access token of the session; its string form is the value of the Authorization header
 * ("Bearer ..." when the server gave no type).
 */
data class AccessToken(val token: String, val tokenType: String) {

    constructor(response: TokenResponse) : this(response.oauthToken.orEmpty(), response.tokenType.orEmpty())

    override fun toString(): String = "${tokenType.ifEmpty { "Bearer" }} $token"
}
