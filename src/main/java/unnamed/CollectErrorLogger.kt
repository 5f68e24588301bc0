/*
 * Forwards each failed user-activity collect error to RiskLog.logThrowable.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object CollectErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RiskLog.logThrowable(error)
    }
}
