package unnamed

/**
 * Writes the device key value as plain text to the log.
 */
internal object DeviceKeyLogger : Consumer<String> {
    override fun accept(it: String) {
        RiskLog.logMessage("Device key $it")
    }
}
