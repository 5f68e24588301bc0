package unnamed

/**
 * Logs initRisk failures, with no message attached to the throwable.
 */
internal object RiskInitErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RiskLog.logThrowable(error)
    }
}
