/*
 * Fetches pending SecurPass transactions on the IO scheduler and handles the results on the main
 * scheduler. When any transactions exist, it adds them to the pending queue and, if the presenter
 * was activated, calls release on the navigator. An empty result or an error is only logged.
 * activate must be called before the results arrive for release to happen.
 * retrieveAndDisplayTransactions must run before unsubscribe, because the disposable is lateinit.
 */
package unnamed

import timber.log.Timber
import io.reactivex.rxjava3.disposables.Disposable

class PendingTransactionsPresenter(
        private val scheduler: SchedulerProvider,
        private val navigator: ValidationInbandIntentFactory,
        private val useCase: PendingTransactionManager,
        private val outbandCache: PendingTransactionQueue,
){

    private var active: Boolean = false

    private lateinit var subscribe: Disposable

    /**
     * doOnFinish runs once the stream ends by success, by error or by disposal.
     */
    fun retrieveAndDisplayTransactions(doOnFinish: () -> Unit = NoOpAction) {
        subscribe = useCase.fetchPendingTransactions()
                .observeOn(scheduler.mainScheduler())
                .subscribeOn(scheduler.ioScheduler())
            .doFinally { doOnFinish() }
            .subscribe({ displayTransactions(it) }, { logError(it) })
    }

    private fun displayTransactions(transactions: List<SecurPassTransaction>) {

        if (transactions.isNotEmpty()) {
            outbandCache.addPendingTransactions(transactions)
            navigateToValidation()
        } else {
            logNoValidation()
        }
    }

    private fun navigateToValidation() {
        if (active) {
            navigator.release()
        }
    }

    fun activate() {
        this.active = true
    }

    fun unsubscribe() {
        subscribe.dispose()
    }

    private fun logNoValidation() {
        Timber.i("No SecurPass validation in progress".prefixSecurPassLog())
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable, "Error while retrieving pending transactions".prefixSecurPassLog())
    }
}
