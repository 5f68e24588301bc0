/*
 * Logs errors raised while fetching or activating a new session.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object SessionCompletionErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RiskLog.logThrowable(error)
    }
}
