/*
 * Loads pages of transactions for a carousel source through advanced search, and judges whether a
 * transaction is usable.
 */
package unnamed

import fr.lantabex.pulsar.accounts.domain.usecase.AdvancedSearchUseCase
import io.reactivex.rxjava3.core.Single

class TransactionPageLoader(private val advancedSearchUseCase: AdvancedSearchUseCase) {
    /**
     * The source is ignored; a transaction counts only if it has both an id and an amount.
     */
    fun isValidTransaction(source: CarouselSource?, transaction: Transaction2): Boolean =
        transaction.transactionId != null && transaction.amount != null

    /**
     * A null source fails as an error Single instead of throwing.
     */
    fun loadTransactions(source: CarouselSource?, pageToLoad: Int): Single<List<Transaction2>> =
        if (source == null)
            Single.error(IllegalStateException("A source is mandatory"))
        else {
            advancedSearchUseCase.search(
                source.input,
                source.search,
                pageToLoad
            )
        }
}
