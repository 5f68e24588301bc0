/*
 * Fetches paged transaction lists for an account, or for a card and incur period, and picks one
 * transaction out of them by id. Each per-page repository call is handed to a shared paging
 * helper. The single-item lookups reuse those same paged results.
 */
package fr.lantabex.pulsar.accounts.domain.usecase

import io.reactivex.rxjava3.core.Single
import unnamed.TransactionLight
import unnamed.TransactionsRepository
import unnamed.collectPagesUpTo
import unnamed.loadPagesUpTo

class TransactionBapiUseCase(
  private val transactionBapiRepository: TransactionsRepository
) {

  fun getTransactionById(accountId: String, page: Int, transactionId: String): Single<TransactionLight> {
    // Searches every transaction loaded up to the given page. If none has the id, first throws and
    // the Single ends with an error.
    return getAccountTransactions(accountId, page).map { (_, transactions) -> transactions.first { it.id == transactionId } }
  }

  fun getCardTransactionById(cardId: String, incurPeriodCode: String, page: Int, transactionId: String) =
    getCardTransactions(cardId, incurPeriodCode, page).map { (_, transactions) -> transactions.first { it.id == transactionId } }

  fun getAccountTransactions(accountCoreId: String, upToPage: Int): Single<Pair<Boolean, List<TransactionLight>>> {
    return loadPagesUpTo(upToPage) { page: Int ->
      transactionBapiRepository.getTransactionsForAccount(accountCoreId, page)
    }
  }

  fun getCardTransactions(
    cardId: String,
    incurPeriodCode: String,
    upToPage: Int
  ): Single<Pair<Boolean, List<TransactionLight>>> {
    return collectPagesUpTo(upToPage, false) { page: Int ->
      transactionBapiRepository.getTransactionsForCard(cardId, incurPeriodCode, page)
    }
  }
}
