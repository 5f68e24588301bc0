/*
 * Logs each app version that the session flow emits during risk init.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object VersionLogger : Consumer<AppVersion> {
    override fun accept(it: AppVersion) {
        RiskLog.logMessage("Version $it")
    }
}
