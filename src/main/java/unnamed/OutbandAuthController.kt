/*
 * Ties a PendingTransactionsPresenter to start and stop: start fetches and shows transactions, and
 * stop unsubscribes.
 */
package unnamed

class OutbandAuthController(private val securPassOutbandController: PendingTransactionsPresenter) : Listener {

    override fun onStart() {
        securPassOutbandController.retrieveAndDisplayTransactions()
    }

    override fun onStop() {
        securPassOutbandController.unsubscribe()
    }
}
