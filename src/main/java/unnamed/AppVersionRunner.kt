package unnamed

import timber.log.Timber

/**
 * Start-up step: records the installed version code once it has changed since the last start.
 */
class AppVersionRunner(private val appVersionChecker: AppVersionChecker) {
    fun run() {
        if (appVersionChecker.hasVersionChanged()) {
            Timber.i("App version changed: ${appVersionChecker.getSavedVersionCode()} -> ${appVersionChecker.getCurrentVersionCode()}")
            appVersionChecker.saveCurrentVersion()
        }
    }
}
