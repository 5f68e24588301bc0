/*
 * Supplies access tokens as Rx Singles, reusing the one the client store holds for the current
 * user and otherwise exchanging the stored offline refresh token with the session manager.
 * getLongLivedRefreshToken authenticates, trades the success code for an offline token, and stores
 * it along with a refresh token dated today. The refresh path reads that stored refresh token.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import fr.lantabex.pulsar.sdk.domain.model.RefreshToken
import java.time.LocalDate
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

public class AccessTokenProvider(
    private val config: AppConfiguration,
    private val brand: String,
    private val dsp2AuthManager: AuthSessionManager,
    private val userParameterDao: Validator,
    private val offlineOAuthManager: ClientStore,
    private val objectMapper: ObjectMapper
) : StateUpdatesProvider {

    /**
     * The store is checked each time this property is read, not when the returned Single is
     * subscribed.
     */
    public override val stateUpdates: Single<AccessToken> get() = fetchAccessToken()

    // Shared so that concurrent subscribers trigger a single refresh request
    private val tokenSingle: Single<TokenResponse> = Single.defer {
        // Re-run by each new connection; share reconnects once a request ends, so later
        // subscribers start a fresh request. A null refresh token throws, and defer turns that
        // into an error.
        config.userParameters.offlineRefreshToken.token?.let { dsp2AuthManager.getOfflineTokenFromServer(it) }
            ?: error("cannot access current refresh token for user")
    }.toObservable().share().firstOrError()

    private fun fetchAccessToken(): Single<AccessToken> = getCachedToken() ?: getNewToken()

    private fun getCachedToken() = offlineOAuthManager.getToken(config.userParameters.userId)?.let { Single.just(it) }

    private fun getNewToken(): Single<AccessToken> = tokenSingle
        .doOnSuccess {
            val userId = config.userParameters.userId
            // Saving before the map lets the next stateUpdates read hit the cache; it runs once
            // per subscriber, even on a shared response.
            offlineOAuthManager.saveToken(userId, it)
        }
        .map { AccessToken(it) }

    public fun getLongLivedRefreshToken(): Completable {
        return initAuth()
            .flatMapSingle {
                dsp2AuthManager.getOfflineToken(it)
            }
            .doOnSuccess {
                offlineOAuthManager.saveToken(config.userParameters.userId, it)
                // The store already holds the token when a missing refresh token throws here and
                // fails the Completable.
                userParameters.offlineRefreshToken = RefreshToken(it.refreshToken!!, LocalDate.now())
                // userParameters is the configuration's own object, so tokenSingle sees this new
                // refresh token.
                userParameterDao.saveUser(userParameters)
            }
            .ignoreElement()
    }

    private fun initAuth(): Maybe<String> {
        return dsp2AuthManager.authenticate(
            AuthentParams(
                cdetab = config.userParameters.bankCode,
                loginHint = userParameters.getUserIdForAuthRequest(config.hasFeature(FeatureFlag.REQUIRE_USER_CE)),
                null,
                null,
                serviceType = config.userParameters.serviceType,
                protocol = TerminalRequest.ActionType.SSO,
                authMode = config.userParameters.getAuthMode(config.isFeatureEnabled(UserAccessFeature.FORCE_SIMPLE_AUTH_FACTOR)),
                pro = config.environment.envVariant
            )
        )
            .map {
                // Only a success challenge yields its code; any other type errors the Maybe.
                when (it) {
                    is ChallengeType.SuccessChallenge -> it.code!!
                    else -> throw GenericAuthenticationException()
                }
            }
    }

    /**
     * Read on every use, so a replaced parameters object in config is picked up.
     */
    private val userParameters
        get() = config.userParameters
}
