/*
 * Logs any error that reaches the end of the risk init chain.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object RiskInitErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        RiskLog.logThrowable(error)
    }
}
