/*
 * Logs a failed session re-creation, which is afterwards completed silently.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

internal object SessionErrorLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        RiskLog.logError(it, "Fail to create ECR Session")
    }
}
