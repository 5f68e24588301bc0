package unnamed

import android.content.Context
import java.util.UUID

/**
 * The transfer screen's sessions for the life of the process. TransferMainActivity starts one only
 * when none is active, so re-entering the screen does not start a second one. Nothing ends a
 * session: a new process starts with none.
 */
object TransferSessions {

    private val activeSessions = mutableListOf<String>()

    /** The ids of the sessions started in this process. */
    fun getActiveSessions(context: Context): List<String> = synchronized(activeSessions) {
        activeSessions.toList()
    }

    /** Starts a session under a new id. */
    fun start(context: Context) {
        synchronized(activeSessions) {
            activeSessions.add(UUID.randomUUID().toString())
        }
    }
}
