/*
 * Carousel presenter that passes its paging and selection settings to
 * TransactionsCarouselPresenter and answers its two hooks by delegating to a transaction page
 * loader. Both selectability checks and page fetches go through the same use case with the same
 * optional transaction source, so both are decided for one source.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.TransactionsCarouselPresenter
import io.reactivex.rxjava3.core.Single

class TransactionCarouselPageLoader(
        scheduler: SchedulerProvider,
        private val useCase: TransactionPageLoader2,
        transactionIdSelected: Int,
        numberOfItemsAlreadyLoaded: Int,
        maxNumberOfItemsToLoad: Int,
        pageSize: Int,
        cacheManager: ResourceRegistry,
        private val source: TransactionSource?,
) : TransactionsCarouselPresenter(
        scheduler = scheduler,
        transactionIdSelected = transactionIdSelected,
        numberOfItemsAlreadyLoaded = numberOfItemsAlreadyLoaded,
        maxNumberOfItemsToLoad = maxNumberOfItemsToLoad,
        pageSize = pageSize,
        cacheManager = cacheManager
) {

    /**
     * A null source is passed to the use case as it is.
     */
    override fun isTransactionSelectable(transaction: Transaction2): Boolean {
        return this.useCase.isValidTransaction(this.source, transaction)
    }

    override fun fetchTransactionsPage(pageToLoad: Int): Single<List<Transaction2>> {
        return this.useCase.loadTransactions(this.source, pageToLoad)
    }
}
