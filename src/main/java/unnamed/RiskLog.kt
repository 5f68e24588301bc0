/*
 * Sends risk messages and errors to the shared log writers under the fixed "Risk" tag.
 * logThrowable reuses the throwable's own message.
 */
package unnamed

object RiskLog {
    fun logMessage(message: String) {
        writeLog("Risk", message = message)
    }

    fun logThrowable(throwable: Throwable) {
        writeErrorLog("Risk", throwable, throwable.message)
    }

    fun logError(e: Throwable?, message: String) {
        writeErrorLog("Risk", e, message)
    }
}
