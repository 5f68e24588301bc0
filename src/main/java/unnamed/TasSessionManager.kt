/*
 * Keeps one TAS risk session and sends user-activity collects to it, all gated by
 * configuration.isEnabled. sessionCreation rebuilds the session only when the ECR id is invalid
 * and no user is authenticated. It ends any stored session, fetches a new one for the current
 * token, stores it and may send a LOGIN activity. The stored session is shared state: collect
 * reads it on subscription, and destroySession clears it once the end call completes.
 */
package unnamed

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

class TasSessionManager(
    private val appContext: Context,
    private val repository: SessionGateway,
    private val configuration: AppConfiguration,
    private val ecrIdProvider: EcrIdProvider,
    private val schedulers: SchedulerProvider
) : ContextListener, ContactMediaView {
    /**
     * Null until createSession fetches a session, and again after destroySession's end call
     * completes.
     */
    private var session: RiskSession? = null
    /**
     * Deferred so the ECR id and login checks run on each subscription, not when the manager is
     * built.
     */
    val sessionCreation: Completable = Completable.defer {
        createSessionIfNeeded()
    }.shareAndIgnoreElements()

    /**
     * The token is read when this method is called, which happens while createSessionIfNeeded
     * assembles its chain.
     */
    private fun createSession() = if (isTasEnabled()) {
        val sessionId = ecrIdProvider.getToken()
        RiskLog.logMessage("TAS sessionId $sessionId")
        repository.getSession(sessionId)
            .doOnSuccess {
                // Stored before the LOGIN activity is sent, so the session stays available even if
                // that activity fails.
                session = it
            }
            .flatMapCompletable { session ->
                collectLoginToActivateSession(session)
            }
            .doOnError(SessionCompletionErrorLogger)
    } else {
        Completable.complete()
    }

    private fun createSessionIfNeeded(): CompletableSource {
        // Create new session if
        // 1/ Not logged user with invalid ECR Id
        return if (ecrIdProvider.isValid() || configuration.currentUser().authenticated) {
            RiskLog.logMessage("TAS ECR ID is still valid, or user is logged in, avoid to create a new session")
            Completable.complete()
        } else {
            // destroySession runs before createSession while the chain is built, so the ECR id is
            // cleared before getToken reads it. onErrorComplete means this branch never fails;
            // errors are only logged.
            destroySession()
                .andThen(createSession())
                .doOnSubscribe(SessionStartLogger)
                .doOnComplete { logCreateSessionFinished() }
                .doOnError(SessionErrorLogger)
                .onErrorComplete()
        }
    }

    private fun collectLoginToActivateSession(session: RiskSession): Completable {
        return if (configuration.hasFeature(EcrFeatureFlag.COLLECT_LOGIN)) {
            RiskLog.logMessage("TAS launch COLLECT_LOGIN collect with LOGIN activity")
            repository.sendUserActivity(
                session,
                SecureOperation.LOGIN,
                null,
                10000
            )
        } else {
            Completable.complete()
        }
    }

    private fun logCreateSessionFinished() {
        RiskLog.logMessage("Create ECR Session finish")
    }

    private fun clearSession() {
        session = null
    }

    /**
     * clear() and the session lookup run when this method is called, not on subscription. With no
     * stored session, the Completable completes at once.
     */
    fun destroySession(): Completable = if (isTasEnabled()) {
        RiskLog.logMessage("TAS destroy session and clear ecr id")
        ecrIdProvider.clear()
        session?.let {
            repository.endSession(it).doOnComplete {
                // Cleared only after endSession completes; if that call errors, the old session
                // stays stored.
                clearSession()
            }
        } ?: Completable.complete()
    } else {
        Completable.complete()
    }

    /**
     * The steps run in order. First startSession with client info from string resources, then
     * logging of the session flow and the session id. The two logging steps swallow their own
     * errors, so only a startSession failure reaches RiskInitErrorLogger.
     */
    fun initRisk(initFlags: Set<ExecutionOption>) = if (isTasEnabled()) {
        Completable.concatArray(
            repository.startSession(appContext, ClientInfo(
                appContext.getString(R.string.risk_vendor_id),
                appContext.getString(R.string.risk_client_id),
                appContext.getString(R.string.risk_client_key),
                appContext.packageName)
                , initFlags
            ),
            repository.sessionFlow.doOnSuccess(VersionLogger).ignoreElement().onErrorComplete(),
            repository.sessionId.doOnSuccess(DeviceKeyLogger).ignoreElement().onErrorComplete()
        ).doOnError(RiskInitErrorLogger)
    } else {
        Completable.complete()
    }

    fun onPostAuthentication() {
        collectAndSubscribe(EcrFeatureFlag.COLLECT_POST_AUTHENT)
    }

    /**
     * Returned unsubscribed with a 4000 timeout, so the caller decides when it runs and receives
     * its errors.
     */
    override fun getConsentDocument(): Completable {
        return collect(EcrFeatureFlag.SECURPASS_ECR, SecureOperation.DEVICE_ENROLLMENT, timeout = 4000)
    }

    override fun onContextReady(context: Context) {
        // Repository initialization is skipped when TAS is disabled.
        if (isTasEnabled()) repository.initialize(context)
    }

    /**
     * Each of these callbacks fires a collect for a fixed flag and activity; for example,
     * showLoading sends ADD_PAYEE when COLLECT_ADD_PAYEE is enabled.
     */
    override fun showLoading() {
        collectAndSubscribe(EcrFeatureFlag.COLLECT_ADD_PAYEE, SecureOperation.ADD_PAYEE)
    }

    override fun hideLoading() {
        collectAndSubscribe(EcrFeatureFlag.COLLECT_CARD_LIMIT, SecureOperation.CREDIT_CARD_OPTIONS)
    }

    override fun showError() {
        collectAndSubscribe(EcrFeatureFlag.COLLECT_CARD_PIN, SecureOperation.CREDIT_CARD_OPTIONS)
    }

    override fun onRetry() {
        collectAndSubscribe(EcrFeatureFlag.COLLECT_TRANSACTION, SecureOperation.TRANSACTION)
    }

    /**
     * Subscribes immediately on the main scheduler; IN_SESSION is the default that
     * onPostAuthentication relies on.
     */
    private fun collectAndSubscribe(feature: EcrFeatureFlag, userActivity: SecureOperation = SecureOperation.IN_SESSION) {
        collect(feature, userActivity, timeout = 10000)
            .subscribeWithScheduler(schedulers.mainScheduler())
    }

    // Checks are evaluated on subscription
    private fun collect(
        feature: EcrFeatureFlag,
        userActivity: SecureOperation,
        timeout: Int
    ): Completable = Completable.defer {
        // If TAS is disabled or the feature flag is off, this completes without sending anything.
        if (isTasEnabled()
            && configuration.hasFeature(feature)
        ) {
            RiskLog.logMessage("TAS launch ${feature.name} collect with ${userActivity.name} activity")
            // The session is read on subscription; if none is stored yet, the collect fails with
            // "Missing session".
            session?.let {
                repository.sendUserActivity(
                    it,
                    userActivity,
                    null,
                    timeout
                ).doOnError(CollectErrorLogger)
            } ?: Completable.error(IllegalStateException("Missing session"))
        } else {
            Completable.complete()
        }
    }

    private fun isTasEnabled() = configuration.isEnabled

    companion object
}
