package unnamed

import android.app.Application
import android.content.pm.ApplicationInfo
import fr.lantabex.pulsar.sdk.ui.crash.CrashActivity
import timber.log.Timber

/**
 * Set-up that depends on the kind of build, run before the SDK is configured: the crash screen's
 * settings; a debuggable build also logs to logcat.
 */
object BuildInitializer {
    fun init(application: Application, configuration: AppConfiguration) {
        CrashActivity.launchCrashScreen()
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
            Timber.d("Debuggable build, environment ${configuration.environment}")
        }
    }
}
