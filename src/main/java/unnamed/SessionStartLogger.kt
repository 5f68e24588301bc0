/*
 * Logs the start of session re-creation on subscription; the Disposable argument is ignored.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.Disposable

internal object SessionStartLogger : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        RiskLog.logMessage("Create ECR Session start")
    }
}
