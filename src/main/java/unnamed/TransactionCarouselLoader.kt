/*
 * Plugs a transaction source into the carousel presenter: selectability checks and page loads both
 * go through the history loader with the same source, while the selected id, paging counts and
 * cache manager are passed up to the parent presenter.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.TransactionsCarouselPresenter

class TransactionCarouselLoader(
    scheduler: SchedulerProvider,
    private val useCase: TransactionHistoryLoader,
    cacheManager: ResourceRegistry,
    transactionIdSelected: Int,
    numberOfItemsAlreadyLoaded: Int,
    maxNumberOfItemsToLoad: Int,
    pageSize: Int,
    private val source: TransactionNavKey?
) : TransactionsCarouselPresenter(
    scheduler,
    transactionIdSelected,
    numberOfItemsAlreadyLoaded,
    maxNumberOfItemsToLoad,
    pageSize,
    cacheManager
) {

    override fun isTransactionSelectable(transaction: Transaction2) =
        useCase.isTransactionMatching(source, transaction)

    override fun fetchTransactionsPage(pageToLoad: Int) =
        useCase.loadTransactions(source, pageToLoad)

}
