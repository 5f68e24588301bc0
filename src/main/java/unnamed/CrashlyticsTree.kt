/*
 * Forwards log messages and errors to Firebase Crashlytics through the ScreenCallbacks interface,
 * while most other callbacks do nothing. showMessage (only when loggable) and logError both go
 * through the private log, which sets tag and level custom keys, records the exception and writes
 * a priority-prefixed line. The name of each key it sets is kept in customKeys so clearState can
 * blank them later. When no Crashlytics instance could be obtained, the client is null and every
 * forwarding call is skipped; getTitle then reports it as disabled.
 */
package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * Logger that forwards log messages and errors to Firebase Crashlytics, when it is available.
 * The tag is sent as a custom key, the message as a Crashlytics log entry.
 */
class CrashlyticsTree(firebaseInstance: FirebaseCrashlytics?) : ScreenCallbacks {

    private val crashlytics: FirebaseCrashlytics? = firebaseInstance

    /**
     * If getInstance throws, the error goes to Timber and the tree runs with a null client instead
     * of failing construction.
     */
    constructor() : this(
        try {
            FirebaseCrashlytics.getInstance()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    )

    /**
     * With a throwable, the message argument is ignored and the exception's own message is logged
     * instead; with neither, only the tag key is set. Example: Log.WARN with message "x" and no
     * throwable logs "[warning] x".
     */
    private fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {

        try {
            crashlytics?.let { cl ->

                // 🏷 TAG → key dédiée
                if (tag != null) {
                    cl.setCustomKey("LogTag", tag)
                    // addIfAbsent keeps each key name once, so clearState resets it once however
                    // often it was set.
                    customKeys.addIfAbsent("LogTag")
                }

                if (t != null) {

                    // The level key is only set on the error path, so plain messages leave any
                    // earlier level value in place.
                    crashlytics?.setCustomKey("LogLevel", priority)
                    customKeys.addIfAbsent("LogLevel")

                    // 🔥 Stack trace brute
                    cl.recordException(t)

                    // 📜 message exception
                    t.message?.let {
                        cl.log("[${priority.priorityLabel()}] $it")
                    }

                } else if (message != null) {

                    // 📜 log simple
                    cl.log("[${priority.priorityLabel()}] $message")
                }
            }

        } catch (e: Exception) {
            Timber.e("Crashlytics error", e)
        }
    }

    /**
     * Any priority outside the six Log constants falls back to the "debug" label.
     */
    private fun Int.priorityLabel(): String = when (this) {
        Log.VERBOSE -> "verbose"
        Log.DEBUG -> "debug"
        Log.INFO -> "info"
        Log.WARN -> "warning"
        Log.ERROR -> "error"
        Log.ASSERT -> "asset"
        else -> "debug"
    }

    override fun showMessage(loggable: Boolean, priority: Int, tag: String?, message: String) {
        if (loggable) {
            log(priority, tag, message, null)
        }
    }

    /**
     * Each key recorded by log is overwritten with an empty string before the list is emptied, so
     * values from earlier logs no longer appear on later reports.
     */
    override fun clearState() {
        // Reset the recorded custom keys
        crashlytics?.let {
            for (key in customKeys) {
                it.setCustomKey(key, "")
            }
        }
        customKeys.clear()
    }

    override fun logError(priority: Int, tag: String?, throwable: Throwable) {
        log(priority, tag, null, throwable)
    }

    override fun showError(sessionFrame: SessionSection) {
        // ignore
    }

    override fun showItem(timerKey: AuthenticationStep) {
        // ignore
    }

    override fun hideItem(timerKey: AuthenticationStep) {
        // ignore
    }

    override fun getTitle(): String =
        "Crashlytics ${if (crashlytics != null) "activé" else "désactivé"}"

    override fun setTitle(value: String?) {
        // A null title clears the Crashlytics user id by setting it to an empty string.
        crashlytics?.setUserId(value ?: "")
    }

    override fun setLoading(loading: Boolean, enabled: Boolean, isDataEnabled: () -> Boolean) {
        // ignore
    }

    override fun navigateTo(destination: String?) {
        // ignore
    }

    override fun openLink(url: String?) {
        // ignore
    }

    override fun resetSession() {
        // ignore
    }

    /**
     * Custom keys set on Crashlytics, reset by [clearState].
     */
    private val customKeys = CopyOnWriteArrayList<String>()

    companion object
}
