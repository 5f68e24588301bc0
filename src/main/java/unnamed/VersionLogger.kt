package unnamed

/**
 * Writes the AppVersion's string form into the risk log.
 */
internal object VersionLogger : Consumer<AppVersion> {
    override fun accept(it: AppVersion) {
        RiskLog.logMessage("Version $it")
    }
}
