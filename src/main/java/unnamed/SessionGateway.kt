/*
 * Describes a risk-assessment session service through RxJava types. It covers setup with the
 * application context, starting a session with options, looking one up by bank session id,
 * reporting a user activity with a timeout, and ending the session.
 */
package unnamed

import android.content.Context
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface SessionGateway {
    val sessionId: Single<String>
    val sessionFlow: Single<AppVersion>

    fun initialize(applicationContext: Context)

    fun startSession(appContext: Context, clientInfo: ClientInfo,
                     initFlags: Set<ExecutionOption>): Completable

    fun getSession(bankSessionId: String): Single<RiskSession>

    fun sendUserActivity(session: RiskSession,
                         userActivity: SecureOperation,
                         activityData: TAS_RA_ACTIVITY_DATA_REF?,
                         timeout: Int): Completable

    fun endSession(session: RiskSession): Completable
}
