package fr.lantabex.pulsar.accounts.domain.usecase

import fr.lantabex.pulsar.accounts.ui.product.history.augmented.TransactionsHistoryInput
import io.reactivex.rxjava3.core.Single
import unnamed.SearchFilterHolder
import unnamed.ContractAccountsRepository
import unnamed.Transaction2
import unnamed.TransactionRepository
import unnamed.UserFunctionalPreferencesUseCase
import unnamed.loadCountedPagesUpTo

internal class TransactionHistoryUseCase(
  private val transactionRepository: TransactionRepository,
  private val synthesisRepository: ContractAccountsRepository,
  private val transactionFilterUseCase: SearchFilterHolder,
  private val userFunctionalPreferencesUseCase: UserFunctionalPreferencesUseCase
) {

  /**
   * Every page from the first up to upToPage is requested through request(page), and
   * loadCountedPagesUpTo combines the results.
   */
  fun getTransactionsHistory(input: TransactionsHistoryInput, upToPage: Int): Single<Pair<Int, List<Transaction2>>> {
    // Loads a single page of history for the given input
    fun request(page: Int): Single<Pair<Int, List<Transaction2>>> = when (input) {

      is TransactionsHistoryInput.Account -> {
        // The ordering preference depends on whether the account is aggregated, so it is resolved
        // before the account query.
        fetchSortingPreference(isAggregated = input.isAggregated).flatMap {
          transactionRepository.getAccountTransactions(
            input.pfmId,
            it,
            getTransactionFilter(),
            page
          )
        }
      }

      is TransactionsHistoryInput.Card2 -> {
        // Card and card payment queries take no ordering argument.
        transactionRepository.getCardTransactions2(
          input.pfmId,
          getTransactionFilter(),
          page
        )
      }

      is TransactionsHistoryInput.GlobalCardPayment -> {
        transactionRepository.getGlobalCardPayments(
          input.accountPfmId,
          input.cardId,
          input.instructionId,
          getTransactionFilter(),
          page
        )
      }

      is TransactionsHistoryInput.GlobalCardRemittance -> {
        // This input has no aggregation flag, so the account is looked up first to pick the
        // matching ordering preference.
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

  fun getTransactionFilter() = transactionFilterUseCase.getFilter()

  private fun isSortedByAccountingDate(accountPfmId: String): Single<Boolean> = synthesisRepository
    .getAccountByPfmId(accountPfmId)
    .flatMap { fetchSortingPreference(isAggregated = it.aggregated) }

  private fun fetchSortingPreference(isAggregated: Boolean): Single<Boolean> =
    userFunctionalPreferencesUseCase.observeTransactionsOrdering(isAggregated)
}
