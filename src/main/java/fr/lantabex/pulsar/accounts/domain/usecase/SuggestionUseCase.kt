/*
 * Offers autocomplete suggestions for a query and then loads the transactions matching a chosen
 * suggestion, each scoped to a payment method. Both paths branch on the PaymentMethod kind to pick
 * the pfm id, instruction id and granularity codes. GlobalCardPayment is resolved through a card
 * lookup first. searchTransactions loads pages through loadCountedPagesUpTo and labels each page
 * with account names. The companion lists hold granularity codes that AdvancedSearchUseCase also
 * uses.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import unnamed.ContractAccountsRepository
import unnamed.loadCountedPagesUpTo
import unnamed.PaymentMethod
import unnamed.ResultCode
import unnamed.TextItem
import unnamed.Transaction2
import unnamed.TransactionRepository
import unnamed.TransactionWrapper
import unnamed.requireNonNullWithField
import unnamed.withAccountLabels

class SuggestionUseCase(
    private val transactionRepository: TransactionRepository,
    private val synthesisRepository: ContractAccountsRepository,
) {
    /** Pfm id is null for [PaymentMethod.NoPaymentMethod] */
    fun getSuggestions(
        query: String,
        input: PaymentMethod,
    ): Single<List<TextItem>> {
        // Account uses STATEMENT_GRANULARITIES (ST, IN) and the card kinds use
        // TRANSACTION_GRANULARITIES (XT). Only the two global kinds pass an instruction id.
        return when (input) {
            is PaymentMethod.Account -> transactionRepository.getSuggestions(query, input.pfmId, null, STATEMENT_GRANULARITIES)
            is PaymentMethod.Card2 -> transactionRepository.getSuggestions(query, input.pfmId, null, TRANSACTION_GRANULARITIES)
            is PaymentMethod.GlobalCardPayment -> synthesisRepository.getCardByPfmId(input.cardId)
                .flatMap { card ->
                    transactionRepository.getSuggestions(query, card.pfmId, input.instructionId, TRANSACTION_GRANULARITIES)
                }
            is PaymentMethod.GlobalCardRemittance -> transactionRepository.getSuggestions(query, input.pfmIdChecked, input.instructionId, TRANSACTION_GRANULARITIES)
            PaymentMethod.NoPaymentMethod -> transactionRepository.getSuggestions(query, null)
        }
    }

    fun searchTransactions(
        suggestion: TextItem,
        input: PaymentMethod,
        pageToLoad: Int,
    ): Single<Pair<Int, List<TransactionWrapper>>> {
        // The lambda builds the request for one page. Account and Card2 ids pass through
        // requireNonNullWithField here, whereas getSuggestions forwards them unchanged.
        return loadCountedPagesUpTo(pageToLoad) { page ->
            val request = when (input) {
                is PaymentMethod.Account -> fetchPage(suggestion, input.pfmId.requireNonNullWithField(), page, null, STATEMENT_GRANULARITIES)
                is PaymentMethod.Card2 -> fetchPage(suggestion, input.pfmId.requireNonNullWithField(), page, null, TRANSACTION_GRANULARITIES)
                is PaymentMethod.GlobalCardPayment -> synthesisRepository.getCardByPfmId(input.cardId)
                    .flatMap { card ->
                        fetchPage(
                            suggestion,
                            card.pfmId,
                            page,
                            input.instructionId,
                            TRANSACTION_GRANULARITIES
                        )
                    }
                is PaymentMethod.GlobalCardRemittance -> fetchPage(
                    suggestion,
                    input.pfmIdChecked,
                    page,
                    input.instructionId,
                    TRANSACTION_GRANULARITIES
                )
                // Only the suggestion, a null pfm id and the page are given, so instructionId and
                // granularityCodes take their null defaults in fetchPage.
                PaymentMethod.NoPaymentMethod -> fetchPage(suggestion, null, page)
            }

            // Each page request is zipped with its own getAccounts2 call. The page's count is kept
            // and its transactions are wrapped with account labels, and a failure in either source
            // fails the page.
            Single.zip(request, synthesisRepository.getAccounts2()) { (pageNumber, items), accounts ->
                pageNumber to items.withAccountLabels(accounts)
            }
        }
    }

    /**
     * The null defaults let callers with no instruction or granularity filter leave out those
     * arguments.
     */
    private fun fetchPage(
        suggestion: TextItem,
        pfmId: String?,
        page: Int,
        instructionId: String? = null,
        granularityCodes: List<ResultCode>? = null,
    ): Single<Pair<Int, List<Transaction2>>> {
        return transactionRepository.searchTransactions(suggestion, pfmId, page, instructionId, granularityCodes)
    }

    /**
     * This returns a Completable rather than suspending as AdvancedSearchUseCase.flagTransaction
     * does, and the repository's result value is dropped.
     */
    fun flagTransaction(transactionId: Int, isFlagged: Boolean): Completable =
        transactionRepository
            .updateTransactionFlag(transactionId, isFlagged)
            .ignoreElement()

    companion object {
        val STATEMENT_GRANULARITIES = listOf(ResultCode.ST, ResultCode.IN)
        val TRANSACTION_GRANULARITIES = listOf(ResultCode.XT)
    }
}
