/*
 * Configures and starts the AppDynamics agent from caller-supplied settings, then forwards errors,
 * user data, session frames, timers and flushes straight to the static Instrumentation API.
 * initAgent is the only method that calls Instrumentation.start. The class keeps only the Context,
 * which initAgent passes into the agent configuration.
 */
package unnamed

import android.content.Context
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.HttpRequestTracker
import com.appdynamics.eumagent.runtime.SessionFrame
import com.appdynamics.eumagent.runtime.Instrumentation

internal class AppDynamicsAgent(private val context: Context) {

    companion object {

        /**
         * The crash details are ignored, so every crash callback triggers resetSession.
         */
        private fun resetSessionOnCrash(
            resetSession: () -> Unit,
            crash: Collection<*>
        ) {
            resetSession()
        }

        private fun shouldTrackRequest(
            isDataEnabled: () -> Boolean,
            excludeUrlPattern: Set<String>,
            request: HttpRequestTracker
        ) = if (!isDataEnabled()) {
            false
        } else {
            val url = request.url.toString()
            !excludeUrlPattern.any {
                it.toRegex().containsMatchIn(url)
            }
        }
    }

    fun reportThrowable(t: Throwable, severity: Int) {
        Instrumentation.reportError(t, severity)
    }

    fun setUserData(key: String, value: String?) {
        Instrumentation.setUserData(key, value)
    }

    fun initAgent(
        compileTimeInstrumentationCheck: Boolean,
        isProdEnvironment: Boolean,
        appKey: String,
        collectorUrl: String,
        excludeUrlPattern: Set<String>,
        isDataEnabled: () -> Boolean,
        resetSession: () -> Unit
    ) {
        // Screenshots and JS agent Ajax and injection are always off. The same URL patterns go
        // both to the agent's exclusion list and to the network callback.
        val builder = AgentConfiguration.builder()
            .withContext(context)
            .withAppKey(appKey)
            .withCollectorURL(collectorUrl)
            .withCompileTimeInstrumentationCheck(compileTimeInstrumentationCheck)
            .withLoggingEnabled(isProdEnvironment)
            .withScreenshotsEnabled(false)
            .withJSAgentAjaxEnabled(false)
            .withJSAgentInjectionEnabled(false)
            .withLoggingLevel(
                if (isProdEnvironment) {
                    1
                } else {
                    4
                }
            )
            .withExcludedUrlPatterns(excludeUrlPattern)
            .withNetworkRequestCallback { shouldTrackRequest(isDataEnabled, excludeUrlPattern, it) }
            .withCrashCallback { resetSessionOnCrash(resetSession, it) }
            .build()
        Instrumentation.start(builder)
    }

    fun startSession(sessionName: String): SessionFrame = Instrumentation.startSessionFrame(sessionName)

    fun startTimer(name: String) {
        Instrumentation.startTimer(name)
    }

    fun stopTimer(name: String) {
        Instrumentation.stopTimer(name)
    }

    fun flush() {
        Instrumentation.flush()
    }
}
