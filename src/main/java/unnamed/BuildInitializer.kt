package unnamed

import android.app.Application
import android.content.pm.ApplicationInfo
import timber.log.Timber

/**
 * Set-up that depends on the kind of build, run before the SDK is configured: a debuggable build
 * also logs to logcat.
 */
object BuildInitializer {
    fun init(application: Application, configuration: AppConfiguration) {
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(Timber.DebugTree())
            Timber.d("Debuggable build, environment ${configuration.environment}")
        }
    }
}
