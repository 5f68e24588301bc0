/*
 * Forwards screen, timing, logging and user-attribute callbacks to an AppDynamics agent wrapper,
 * and each one does nothing unless isEnabled holds at the moment of the call. setLoading
 * initializes the agent from the external configuration, and showError switches the active session
 * frame. The log callbacks turn messages or throwables into reported errors with a severity, and
 * attributes other than UserId are remembered so clearState can null them.
 */
package fr.lantabex.pulsar.appcommon.utils.analytics.performance

import android.util.Log
import com.appdynamics.eumagent.runtime.SessionFrame
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.AppDynamicsAgent
import unnamed.AppLoggingTree
import unnamed.AuthenticationStep
import unnamed.UserPreferencesStore
import unnamed.SessionSection
import unnamed.ScreenCallbacks
import unnamed.isAppDynamicsEnabled

internal class AppDynamicsPerformanceTracker(
    private val config: AppConfiguration,
    private val androidUserPreferencesWrapper: UserPreferencesStore,
    private val appDynamicsWrapper: AppDynamicsAgent
) : ScreenCallbacks {

    /**
     * Read once at construction and passed to the agent as its URL exclude pattern.
     */
    private val excludedKeys = config.environment.externalConfig.appDynamicsConfig.excludedUrls.toSet()
    private var lastSessionFrame: SessionSection? = null
    var activeSessionFrame: SessionFrame? = null
    /**
     * Keys set through setUserAttribute since the last clearState, each held once; UserId is never
     * added.
     */
    val usedKeys = CopyOnWriteArrayList<String>()

    private fun runIfEnabled(block: () -> Unit) {
        if (!isEnabled()) return
        block.invoke()
    }

    private fun initializeAgent(
        enableChecked: Boolean,
        logEnabled: Boolean,
        isDataEnabled: () -> Boolean
    ) {
        Timber.d("AppDynamics started")
        appDynamicsWrapper.initAgent(
            appKey = config.environment.externalConfig.appDynamicsConfig.appDynamicsV5Key,
            collectorUrl = config.environment.externalConfig.appDynamicsConfig.appDynamicsCollectorURL,
            excludeUrlPattern = excludedKeys,
            compileTimeInstrumentationCheck = enableChecked,
            isProdEnvironment = logEnabled,
            isDataEnabled = isDataEnabled,
            resetSession = ::resetSession
        )
    }

    override fun getTitle(): String = "AppD ${
        if (isEnabled()) "activé" else "désactivé"
    }"

    override fun showError(sessionFrame: SessionSection) {
        runIfEnabled {
            // The comparison is by identity, so repeating the same SessionSection instance keeps
            // the current frame, while an equal but distinct instance ends it and starts a new
            // one.
            if (sessionFrame === lastSessionFrame) return@runIfEnabled
            activeSessionFrame?.end()
            activeSessionFrame = appDynamicsWrapper.startSession(sessionFrame.sessionName)
            lastSessionFrame = sessionFrame
        }
    }

    /**
     * showItem stops and hideItem starts the agent timer named by timerKey.value.
     */
    override fun showItem(timerKey: AuthenticationStep) = runIfEnabled { appDynamicsWrapper.stopTimer(timerKey.value) }

    override fun hideItem(timerKey: AuthenticationStep) = runIfEnabled { appDynamicsWrapper.startTimer(timerKey.value) }

    override fun setTitle(value: String?) {
        setUserAttribute("UserId", value)
    }

    override fun setLoading(
        enableChecked: Boolean,
        logEnabled: Boolean,
        isDataEnabled: () -> Boolean
    ) {
        // The log line shows both enabling sources. The agent is initialized only if either is
        // true, and resetSession is handed to it as a callback.
        Timber.d("Initialisation AppDynamics : ${config.isAppDynamicsEnabled()} / ${androidUserPreferencesWrapper.getBoolean("APPD_ENABLED", false)}")
        runIfEnabled { initializeAgent(enableChecked, logEnabled, isDataEnabled) }
    }

    override fun showMessage(isLoggable: Boolean, priority: Int, tag: String?, message: String) {
        runIfEnabled {
            if (tag == "AppDynamics") return@runIfEnabled
            val pattern = listOf(
                AppLoggingTree::class.java.name,
                Timber::class.java.name,
                AppDynamicsPerformanceTracker::class.java.name,
                PerformanceTracker::class.java.name,
                "Logging"
            ).joinToString("|", "(", ")")
                .toRegex()
            // A fresh Throwable carries the message, and stack frames whose class name matches any
            // logging class listed above are removed, so the reported trace begins outside the
            // logging path. Severity follows mapPriority: for example, Log.WARN reports 1 and
            // Log.DEBUG reports 0.
            val throwable = Throwable(message)
            throwable.stackTrace = throwable.stackTrace.filterNot {
                pattern.containsMatchIn(it.className)
            }.toTypedArray()

            appDynamicsWrapper.reportThrowable(
                severity = mapPriority(priority),
                t = throwable
            )
        }
    }

    override fun navigateTo(value: String?) {
        setUserAttribute(
            "TermId",
            value
        )
    }

    override fun openLink(value: String?) {
        setUserAttribute(
            "DeviceName",
            value
        )
    }

    override fun logError(priority: Int, tag: String?, throwable: Throwable) {
        // The priority is ignored here: every throwable is reported with severity 2.
        runIfEnabled { appDynamicsWrapper.reportThrowable(t = throwable, severity = 2) }
    }

    fun setUserAttribute(key: String, value: String?) = runIfEnabled {
        appDynamicsWrapper.setUserData(key, value)
        if (key == "UserId") return@runIfEnabled
        usedKeys.addIfAbsent(key)
    }

    override fun clearState() = runIfEnabled {
        // No need to unset previously tracked "UserId":
        // it is never added to usedKeys, so only the other tracked attributes are unset.
        val snapshot = usedKeys.toList()
        // Clearing a snapshot and then removing exactly those keys leaves any key added during the
        // loop in usedKeys for the next clearState.
        snapshot.forEach {
            appDynamicsWrapper.setUserData(it, null)
        }
        usedKeys.removeAll(snapshot)
    }

    override fun resetSession() = runIfEnabled { appDynamicsWrapper.flush() }

    /**
     * Either source enables tracking: the configuration flag or the stored preference
     * APPD_ENABLED, which defaults to false when absent.
     */
    private fun isEnabled() = config.isAppDynamicsEnabled() || androidUserPreferencesWrapper.getBoolean("APPD_ENABLED", false)

    // Maps a log priority to the severity level reported to AppDynamics
    private fun mapPriority(priority: Int): Int =
        when (priority) {
            Log.ERROR, Log.ASSERT -> 2
            Log.WARN -> 1
            else -> 0
        }

    companion object
}
