/*
 * Runs a free-text transaction search scoped to a payment method and loads results through a
 * requested page. The result is a SearchResult paired with the transactions found.
 * actualPerformSearch chooses the repository call for each PaymentMethod kind and hands it to
 * Paging.paginate. search keeps only the transaction list as a Single, while performSearch
 * suspends and attaches account labels. The SearchFilterHolder's current filter is read through
 * getFilterState for each page request.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await
import unnamed.ContractAccountsRepository
import unnamed.Paging
import unnamed.PaymentMethod
import unnamed.SearchFilterHolder
import unnamed.SearchResult
import unnamed.Transaction2
import unnamed.AdvancedSearchFilter
import unnamed.TransactionRepository
import unnamed.TransactionWrapper
import unnamed.withAccountLabels

class AdvancedSearchUseCase(
    private val transactionRepository: TransactionRepository,
    private val synthesisRepository: ContractAccountsRepository,
    private val transactionFilterUseCase: SearchFilterHolder,
) {
    /** Paginates the search results up to the given page. */
    private fun actualPerformSearch(
        input: PaymentMethod,
        search: String,
        upToPage: Int,
    ): Single<Pair<SearchResult, List<Transaction2>>> {
        // The filter state is read on every request
        fun request(page: Int): Single<Pair<SearchResult, List<Transaction2>>> {
            // Account scopes use statement granularities and card scopes use transaction
            // granularities, while NoPaymentMethod sends a null pfm id and no granularity list.
            // For GlobalCardPayment the card is looked up by cardId first and its pfmId is used,
            // so a failed lookup fails that page request.
            return when (input) {
                is PaymentMethod.NoPaymentMethod -> transactionRepository.advancedSearchTransactions(null, search, transactionFilter = getFilterState(), page = page)
                is PaymentMethod.Card2 -> transactionRepository.advancedSearchTransactions(input.pfmId, search, granularityCodes = SuggestionUseCase.TRANSACTION_GRANULARITIES, transactionFilter = getFilterState(), page = page)
                is PaymentMethod.Account -> transactionRepository.advancedSearchTransactions(input.pfmId, search, granularityCodes = SuggestionUseCase.STATEMENT_GRANULARITIES, transactionFilter = getFilterState(), page = page)
                is PaymentMethod.GlobalCardPayment -> synthesisRepository.getCardByPfmId(input.cardId).flatMap { card ->
                    transactionRepository.advancedSearchTransactions(card.pfmId, search, input.instructionId, SuggestionUseCase.TRANSACTION_GRANULARITIES, getFilterState(), page)
                }
                is PaymentMethod.GlobalCardRemittance -> transactionRepository.advancedSearchTransactions(input.pfmIdChecked, search, input.instructionId, SuggestionUseCase.TRANSACTION_GRANULARITIES, getFilterState(), page)
            }
        }

        // This pair has a zero count, a zero amount and no transactions, and it is given to
        // pagination as the starting value.
        val emptyResult: Pair<SearchResult, List<Transaction2>> = SearchResult(0, Amount(0.0)) to emptyList()
        return Paging.paginate(
            upToPage = upToPage,
            withPaging = true,
            initialElement = emptyResult,
            ::request,
        )
    }

    fun search(
        input: PaymentMethod,
        search: String,
        upToPage: Int,
    ): Single<List<Transaction2>> =
        actualPerformSearch(input, search, upToPage).map { it.second }

    /**
     * The search is awaited before accounts are loaded, so the two calls run one after the other,
     * and a failure from either is thrown from this suspend function.
     */
    suspend fun performSearch(
        input: PaymentMethod,
        search: String,
        upToPage: Int,
    ): Pair<SearchResult, List<TransactionWrapper>>
        = actualPerformSearch(input, search, upToPage).await()
        .let { (searchResult, transactions) ->
            val accounts = synthesisRepository.getAccounts2().await()
            searchResult to transactions.withAccountLabels(accounts)
        }

    fun getFilterState(): AdvancedSearchFilter {
        return transactionFilterUseCase.filter
    }

    /**
     * The updated value is discarded, and the call only suspends until the update completes or
     * throws its error.
     */
    suspend fun flagTransaction(transactionId: Int, isFlagged: Boolean) =
        transactionRepository
            .updateTransactionFlag(transactionId, isFlagged)
            .ignoreElement()
            .await()
}
