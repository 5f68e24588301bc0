/*
 * Logs each session id emitted during risk init, prefixed "Device key".
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object DeviceKeyLogger : Consumer<String> {
    override fun accept(it: String) {
        RiskLog.logMessage("Device key $it")
    }
}
