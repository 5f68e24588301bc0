package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import java.util.concurrent.ConcurrentHashMap

/**
 * The offline (quick balance) access tokens of this run, one per user id.
 */
class ClientStore {

    private val tokens = ConcurrentHashMap<String, AccessToken>()

    fun getToken(userId: String): AccessToken? = tokens[userId]

    fun saveToken(userId: String, token: TokenResponse) {
        tokens[userId] = AccessToken(token)
    }

    /** A forbidden answer drops the user's token, so the next call asks for a new one. */
    fun deleteToken(userId: String) {
        tokens.remove(userId)
    }
}
