/*
 * Builds the paged transaction history for one kind of history item, choosing the repository query
 * that fits the item. For account and remittance items, the user's ordering preference is resolved
 * first. The remittance case needs an account lookup to learn whether the account is aggregated.
 * Each page request reads the current search filter. A counting paging helper combines the pages
 * up to the one asked for.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.HistoryItem
import io.reactivex.rxjava3.core.Single
import unnamed.SearchFilterHolder
import unnamed.ContractAccountsRepository
import unnamed.Transaction2
import unnamed.TransactionRepository
import unnamed.UserPreferencesManager
import unnamed.loadCountedPagesUpTo

internal class TransactionHistoryUseCase(
  private val transactionRepository: TransactionRepository,
  private val synthesisRepository: ContractAccountsRepository,
  private val transactionFilterUseCase: SearchFilterHolder,
  private val userFunctionalPreferencesUseCase: UserPreferencesManager
) {

  fun getTransactionsHistory(input: HistoryItem, upToPage: Int): Single<Pair<Int, List<Transaction2>>> {
    // Loads a single page of history for the given input
    fun request(page: Int): Single<Pair<Int, List<Transaction2>>> = when (input) {

      is HistoryItem.Account -> {
        fetchSortingPreference(isAggregated = input.isAggregated).flatMap {
          transactionRepository.getAccountTransactions(
            input.pfmId,
            it,
            getTransactionFilter(),
            page
          )
        }
      }

      is HistoryItem.Card -> {
        transactionRepository.getCardTransactions(
          input.pfmId,
          getTransactionFilter(),
          page
        )
      }

      is HistoryItem.GlobalCardPayment -> {
        transactionRepository.getGlobalCardPayments(
          input.accountPfmId,
          input.cardId,
          input.instructionId,
          getTransactionFilter(),
          page
        )
      }

      is HistoryItem.GlobalCardRemittance -> {
        // The aggregated flag comes from the account fetched by its id, not from the input.
        isSortedByAccountingDate(input.accountPfmId).flatMap {
          transactionRepository.getGlobalCardRemittances(
            input.accountPfmId,
            input.instructionId,
            it,
            getTransactionFilter(),
            page
          )
        }
      }
    }

    return loadCountedPagesUpTo(upToPage, getPage = ::request)
  }

  /**
   * The filter is read anew on each call, so later pages use whatever filter is set when they are
   * requested.
   */
  fun getTransactionFilter() = transactionFilterUseCase.filter

  private fun isSortedByAccountingDate(accountPfmId: String): Single<Boolean> = synthesisRepository
    .getAccountByPfmId(accountPfmId)
    .flatMap { fetchSortingPreference(isAggregated = it.aggregated) }

  private fun fetchSortingPreference(isAggregated: Boolean): Single<Boolean> =
    userFunctionalPreferencesUseCase.observeTransactionsOrdering(isAggregated)
}
