/*
 * Coordinates an authentication session. It logs in with credentials and hands out access tokens
 * once the keep-alive state is ACTIVE. A missing token is fetched through a shared request and
 * stored. After a successful login, keep-alive starts and its REBOOT events run clearSession.
 * clearSession runs its cleanup steps in sequence and ignores each step's errors.
 */
package unnamed

import fr.lantabex.pulsar.comm.cache.removeEntriesForScope
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.GenericAuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.response.TokenResponse
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable

class SessionManager(
        private val authManager: AuthenticationService,
        private val authenticationRegister: AuthenticationManager,
        private val oAuthManager: TokenStore,
        private val keepAliveManager: SessionTimeoutManager,
        private val cacheManager: ResourceRegistry,
        private val diskCache: DiskCache,
        private val cookieManager: WebViewBridge,
        private val scheduler: SchedulerProvider,
        private val userManager: UserSessionManager,
        private val configuration: AppConfiguration,
) : StateUpdatesProvider {

    /**
     * Shared request for a new access token from the authentication service
     */
    private val accessTokenSingle: Single<TokenResponse> =
            Maybe.defer { authManager.fetchToken() }
                    .toObservable()
                    .share()
                    .firstOrError()

    /**
     * Keeps the keep-alive subscription so that a repeated login replaces it instead of adding a
     * second observer.
     */
    private var keepAliveDisposable: Disposable? = null

    /**
     * Clears the session when the keep-alive manager asks for a reboot
     */
    private fun observeKeepAliveEvents() {
        // Only REBOOT clears the session. Any previous subscription is disposed before a new one
        // is made.
        keepAliveDisposable?.dispose()
        keepAliveDisposable = keepAliveManager
                .sessionState
                .filter { it == SessionState2.REBOOT }
                .doOnNext { Timber.d("Session timed out in background: Rebooting app") }
                .flatMapCompletable { clearSession() }
                .observeOn(scheduler.mainScheduler())
                .subscribe {}
    }

    /**
     * Invalidate the cached access token, if any
     */
    private fun invalidateSessionToken(): Completable {
        // The cached token is read when this method is called, not on subscription. With no token
        // it completes at once, and a failing token call also completes, so logout goes on.
        return getCachedToken()
                ?.flatMapCompletable { authManager.loadToken(it.token) }
                ?.doOnComplete { Timber.d("Logged Out") }
                ?.onErrorComplete()
                ?: Completable.complete()
    }

    /**
     * Clear current session completely
     */
    fun logout(): Completable {
        // Each step starts only after the previous one completes. invalidateSessionToken() is
        // built here, so the token is captured before clearSession wipes the token store.
        return Completable.concatArray(
                Completable.fromCallable { keepAliveManager.stop() },
                invalidateSessionToken(),
                clearSession()
        )
    }

    /**
     * Send [AuthMethod] to authenticate.
     */
    fun sendCredentials(credentials: AuthMethod): Maybe<ChallengeType> {
        return authManager.login(credentials)
                .doOnSuccess {
                    // Only a SuccessChallenge with a non-null token stores the token, starts
                    // keep-alive and watches for REBOOT. Every challenge is still passed on
                    // unchanged.
                    if (it is ChallengeType.SuccessChallenge) {
                        it.token?.let { token ->
                            saveToken(token)
                            // This save runs as its own subscription, so its outcome does not
                            // affect the returned Maybe.
                            authManager.saveToken(token).subscribeWithScheduler(scheduler.mainScheduler())
                            keepAliveManager.start()
                            observeKeepAliveEvents()
                        }
                    }
                }
    }

    override val stateUpdates: Single<AccessToken> get() = getAccessToken()

    fun getAccessToken(): Single<AccessToken> {
        return keepAliveManager
                .sessionState
                .filter {
                    // ACTIVE lets the token request through. The four ending states throw, so the
                    // Single fails with GenericAuthenticationException. Any other state is
                    // skipped. If the stream ends first, firstOrError signals
                    // NoSuchElementException.
                    when (it) {
                        SessionState2.ACTIVE -> true
                        SessionState2.STOPPED,
                        SessionState2.TIME_OUT,
                        SessionState2.BACKGROUND_TIME_OUT,
                        SessionState2.REBOOT -> throw GenericAuthenticationException()
                        else -> false
                    }
                }
                .firstOrError()
                .flatMap { getCurrentOrNewToken() }
    }

    /**
     * Clear session data, ignoring the errors of each step
     */
    fun clearSession(): Completable {
        // The order is revoke, local data, cookies, then logout. Each step's error becomes
        // completion, so a failing step does not stop the later ones.
        return listOf(
                authenticationRegister.revokeCompletable,
                clearSessionCompletable(),
                clearCookiesCompletable(),
                authenticationRegister.getLogoutObservable()
        )
                .map { it.onErrorComplete() }
                .let { Completable.concat(it) }
    }

    /**
     * Get a new access token from the shared token request
     */
    fun getNewToken(): Single<AccessToken> {
        // accessTokenSingle shares one fetch among subscribers that join while it is in flight.
        // Each success is saved, so getCachedToken returns it afterwards. An empty fetch ends in
        // NoSuchElementException.
        return accessTokenSingle
                .doOnSuccess(::saveToken)
                .map { AccessToken(it) }
    }

    fun authenticate(authentParams: AuthentParams): Maybe<ChallengeType> {
        return authManager.authenticate(authentParams)
    }

    private fun saveToken(response: TokenResponse) {
        oAuthManager.storeToken(response)
    }

    fun refreshSession(): Completable {
        return authManager
                .refreshToken()
    }

    fun getAuthSteps(): Maybe<ChallengeType> {
        return authManager.connect()
    }


    /**
     * Return the cached access token if any
     */
    fun getCachedToken(): Single<AccessToken>? {
        // Returns null rather than an empty Single when no credentials are stored, so callers can
        // fall back with the elvis operator.
        return oAuthManager
                .getCredentials()
                ?.let { Single.just(it) }
    }

    /**
     * Get cached access token if any, else the new one
     */
    private fun getCurrentOrNewToken(): Single<AccessToken> {
        return getCachedToken()
                ?: getNewToken()
    }

    fun resetAuthManager() {
        authManager.clearSession()
    }

    private fun clearCookiesCompletable(): Completable {
        return Completable.fromCallable { cookieManager.removeCookies(null) }
    }

    private fun clearSessionCompletable(): Completable {
        // Runs on subscription. The user's disk cache is deleted only when the current user is not
        // stored, and missing ids become empty strings in the key.
        return Completable.fromCallable {
            Timber.d("Clearing session data")
            oAuthManager.clear()
            configuration.userParameters.authenticated = false
            cacheManager
                    .removeEntriesForScope(TrackingScope.SESSION)
            if (userManager.isCurrentUserStored().not()) {
                val connectionId =
                        configuration.userParameters.connectionId.orEmpty()
                val secondaryId =
                        configuration.userParameters.loginConfiguration.secondaryIdentifier.orEmpty()
                diskCache
                        .deleteResources(UserCacheKey(connectionId, secondaryId))
            }
        }
    }
}
