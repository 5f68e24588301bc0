package unnamed

import fr.lantabex.pulsar.accounts.domain.usecase.SuggestionUseCase
import fr.lantabex.pulsar.accounts.domain.usecase.TransactionHistoryUseCase
import io.reactivex.rxjava3.core.Single

/**
 * The pages of the transaction carousel opened from a history (the account, card or global
 * payment history it came from) or from a classic search (its suggestion and payment method).
 */
class TransactionHistoryLoader internal constructor(
    private val transactionHistoryUseCase: TransactionHistoryUseCase,
    private val searchUseCase: SuggestionUseCase
) {
    /**
     * Only transactions with an id and an amount can be shown in the carousel.
     */
    fun isTransactionMatching(source: TransactionNavKey?, transaction: Transaction2): Boolean =
        transaction.transactionId != null && transaction.amount != null

    /**
     * Every transaction up to [pageToLoad], as the screen it came from loaded them. A search
     * without a suggestion has nothing to load; a missing source fails.
     */
    fun loadTransactions(source: TransactionNavKey?, pageToLoad: Int): Single<List<Transaction2>> = when (source) {
        null -> Single.error(IllegalStateException("A source is mandatory"))
        is TransactionNavKey.History -> transactionHistoryUseCase
            .getTransactionsHistory(source.transactionsHistoryInput, pageToLoad)
            .map { (_, transactions) -> transactions }
        is TransactionNavKey.Search -> source.suggestion
            ?.let { suggestion ->
                searchUseCase.searchTransactions(suggestion, source.searchTransactionInput, pageToLoad)
                    .map { (_, results) -> results.map { it.transaction } }
            }
            ?: Single.just(emptyList())
    }
}
