/*
 * Adapts the wrapper to SessionGateway. Almost every call is wrapped in an RxJava Completable or
 * Single, so nothing runs until the caller subscribes. Once subscribed, an exception thrown by the
 * wrapper reaches the subscriber as onError instead of escaping the call. The session methods pass
 * their arguments through to the wrapper unchanged.
 */
package unnamed

import android.content.Context
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SessionSdkAdapter(private val wrapper: TasSdkWrapper) : SessionGateway {

    /**
     * Unlike the other calls, this one runs checkOverlay at once, without waiting for a
     * subscription, and returns its result directly.
     */
    override fun initialize(context: Context) = wrapper.checkOverlay(context)

    override fun sendUserActivity(
            session: RiskSession,
            userActivity: SecureOperation,
            activityData: TAS_RA_ACTIVITY_DATA_REF?,
            timeout: Int
    ) = Completable.fromAction {
        // Runs again on each subscription, so subscribing twice sends the activity twice.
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

    override fun endSession(session: RiskSession): Completable =
            Completable.fromAction { wrapper.closeSession(session) }

    /**
     * Each read of this getter builds a new Single, and each subscription calls getVersionInfo
     * again. Nothing is cached.
     */
    override val sessionFlow: Single<AppVersion> get() =
            Single.fromCallable(wrapper::getVersionInfo)

    override val sessionId: Single<String> get() =
            Single.fromCallable(wrapper::getDeviceKey)
}
