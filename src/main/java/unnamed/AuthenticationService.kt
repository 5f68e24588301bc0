package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse

/**
 * connect, authenticate and login all return the same ga5<ChallengeType> result type.
 */
interface AuthenticationService {
    fun connect(): ga5<ChallengeType>
    fun disconnect(): lm1
    fun authenticate(authentParams: AuthentParams): ga5<ChallengeType>
    fun fetchToken(): ga5<TokenResponse>
    fun refreshToken(): lm1
    fun loadToken(token: String): lm1
    fun clearSession()
    fun login(credentials: AuthMethod): ga5<ChallengeType>
    fun saveToken(token: TokenResponse): lm1
}
