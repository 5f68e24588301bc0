/*
 * Declares the session operations an authentication layer offers, as RxJava Maybe and Completable
 * streams plus one plain clearSession call.
 */
package unnamed

import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * connect, authenticate and login all return the same Maybe<ChallengeType> result type.
 */
interface AuthenticationService {
    fun connect(): Maybe<ChallengeType>
    fun disconnect(): Completable
    fun authenticate(authentParams: AuthentParams): Maybe<ChallengeType>
    /**
     * As a Maybe this can complete empty; the TokenResponse it emits is the type saveToken takes.
     */
    fun fetchToken(): Maybe<TokenResponse>
    fun refreshToken(): Completable
    fun loadToken(token: String): Completable
    fun clearSession()
    fun login(credentials: AuthMethod): Maybe<ChallengeType>
    fun saveToken(token: TokenResponse): Completable
}
