package unnamed

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Every call except initialize is wrapped lazily. Nothing reaches the wrapper until subscription,
 * and a thrown exception becomes onError.
 */
class SessionSdkAdapter(private val wrapper: TasSessionManager) : SessionGateway {

    /**
     * This runs at once on the caller's thread, not deferred like the other calls.
     */
    override fun initialize(context: Context) = wrapper.checkOverlay(context)

    override fun sendUserActivity(
            session: RiskSession,
            userActivity: UserActivity,
            activityData: ActivityData?,
            timeout: Int
    ) = Completable.fromAction {
        wrapper.sendUserActivity(
                session,
                userActivity,
                activityData,
                timeout
        )
    }

    override fun startSession(
            appContext: Context,
            clientInfo: ClientInfo,
            initFlags: Set<ExecutionOption>
    ): Completable = Completable.fromAction {
        wrapper.initialize(appContext, clientInfo, initFlags)
    }

    override fun getSession(bankSessionId: String): Single<RiskSession> {
        return Single.fromCallable { wrapper.openSession(bankSessionId) }
    }

    /**
     * Each subscription calls closeSession again, so subscribing twice closes twice.
     */
    override fun endSession(session: RiskSession): Completable =
            Completable.fromAction { wrapper.closeSession(session) }

    override fun getSessionFlow(): Single<AppVersion> =
            Single.fromCallable(wrapper::getVersionInfo)

    /**
     * The wrapper is read on each subscription, so the key is never cached here.
     */
    override fun getSessionId(): Single<String> =
            Single.fromCallable(wrapper::getDeviceKey)
}
