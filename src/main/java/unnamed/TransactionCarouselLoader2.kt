/*
 * Carousel presenter that hands its scheduler, cache and paging settings to
 * TransactionsCarouselPresenter. It delegates two decisions to the TransactionPageLoader: whether
 * a transaction is selectable, and which page of transactions to fetch. Both calls pass along the
 * optional CarouselSource.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.transaction.carousel.TransactionsCarouselPresenter
import io.reactivex.rxjava3.core.Single

class TransactionCarouselLoader2(
    scheduler: SchedulerProvider,
    private val useCase: TransactionPageLoader,
    cacheManager: ResourceRegistry,
    transactionIdSelected: Int,
    numberOfItemsAlreadyLoaded: Int,
    maxNumberOfItemsToLoad: Int,
    pageSize: Int,
    private val source: CarouselSource?
) : TransactionsCarouselPresenter(
    scheduler = scheduler,
    transactionIdSelected = transactionIdSelected,
    numberOfItemsAlreadyLoaded = numberOfItemsAlreadyLoaded,
    maxNumberOfItemsToLoad = maxNumberOfItemsToLoad,
    pageSize = pageSize,
    cacheManager = cacheManager
) {
    /**
     * The source may be null; it goes to the loader unchanged, so the loader decides how to treat
     * a missing source.
     */
    override fun isTransactionSelectable(transaction: Transaction2): Boolean =
        useCase.isValidTransaction(source = source, transaction = transaction)

    /**
     * Page numbers come from the base presenter and reach the loader as they are, together with
     * the same source.
     */
    override fun fetchTransactionsPage(pageToLoad: Int): Single<List<Transaction2>> =
        useCase.loadTransactions(source = source, pageToLoad = pageToLoad)
}
