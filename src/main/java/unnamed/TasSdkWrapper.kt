package unnamed

import android.content.Context
import com.talratia.tas.TAS_CLIENT_INFO
import com.talratia.tas.TAS_LONG_REF
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import com.talratia.tas.TAS_STRING_REF
import com.talratia.tas.TAS_VERSION_INFO
import com.talratia.tas.tasWired

/**
 * Runs each TAS call for [SessionSdkAdapter] and logs it; keeps the native session object of each
 * open [RiskSession].
 */
class TasSdkWrapper {

    private val sessions = mutableMapOf<RiskSession, TAS_OBJECT_REF>()

    fun checkOverlay(context: Context) = tasWired.CheckOverlay(context)

    fun initialize(appContext: Context, clientInfo: ClientInfo, initFlags: Set<ExecutionOption>) = runCall(
        TasCall.TasInitializeCall(
            appContext,
            TAS_CLIENT_INFO(clientInfo.vendorId, clientInfo.clientId, clientInfo.clientKey, clientInfo.comment),
            initFlags.fold(0) { flags, option -> flags or option.code }
        )
    )

    fun openSession(bankSessionId: String): RiskSession {
        val sessionObject = TAS_OBJECT_REF()
        runCall(TasCall.TasRaCreateSessionCall(sessionObject, bankSessionId))
        return RiskSession(bankSessionId).also { sessions[it] = sessionObject }
    }

    fun closeSession(session: RiskSession) =
        runCall(TasCall.TasRaDestroySessionCall(checkNotNull(sessions.remove(session)) { "Unknown session" }))

    fun sendUserActivity(session: RiskSession, userActivity: SecureOperation, activityData: TAS_RA_ACTIVITY_DATA_REF?, timeout: Int) =
        runCall(TasCall.TasRaNotifyUserActivityCall(
            checkNotNull(sessions[session]) { "Unknown session" }, userActivity.code, activityData, timeout
        ))

    fun getVersionInfo(): AppVersion {
        val info = TAS_VERSION_INFO()
        runCall(TasCall.TasVersionCall(info))
        return AppVersion(info.major, info.minor, info.build, info.confVersion)
    }

    fun getDeviceKey(): String {
        val key = TAS_STRING_REF()
        val length = TAS_LONG_REF().apply { set_value(DEVICE_KEY_MAX_LENGTH) }
        runCall(TasCall.TasGetDeviceKeyCall(key, length))
        return key.get_value()
    }

    private fun runCall(call: TasCall) {
        try {
            call.execute()
        } finally {
            RiskLog.logMessage(call.toString())
        }
    }

    private companion object {
        const val DEVICE_KEY_MAX_LENGTH = 256L
    }
}
