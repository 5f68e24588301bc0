/*
 * Keeps one token response in memory. storeToken replaces all fields and clear resets them, while
 * getCredentials and hasValidToken see only an unexpired access token.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

class TokenStore
{
    private var accessToken: String? = null
    private var idToken: String? = null
    private var tokenType: String? = null
    private var expirationTime: Long = 0

    fun getCredentials(): AccessToken?
    {
        // Expiration is compared with currentTimeMillis, so it must be in epoch milliseconds; an
        // expiration equal to now is already treated as expired.
        return if (accessToken != null && expirationTime > System.currentTimeMillis())
        {
            AccessToken(
                token = accessToken ?: "",
                tokenType = tokenType ?: ""
            )
        }
        else
        {
            null
        }
    }

    fun clear()
    {
        this.accessToken = null
        this.idToken = null
        this.tokenType = null
        this.expirationTime = 0L
    }


    fun storeToken(token: TokenResponse)
    {
        this.accessToken = token.oauthToken
        this.idToken = token.idToken
        this.tokenType = token.tokenType
        this.expirationTime = token.expirationDate
    }

    fun hasValidToken(): Boolean
    {
        return (getCredentials() != null)
    }
}
