package fr.lantabex.pulsar.coach.domain.usecase

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import io.reactivex.rxjava3.core.Single
import unnamed.ContractAccountsRepository
import unnamed.SummaryState2
import unnamed.Transaction2
import unnamed.TransactionRepository
import unnamed.TransactionWrapper

/**
 * The coach's balance of a period (income, expenses and their difference) and the pages of its
 * income and expense transactions, each with the product it was booked on.
 */
class SynthesisUseCase(
    private val transactionRepository: TransactionRepository,
    private val accountsRepository: ContractAccountsRepository
) {
    /** A failed series gives the error summary; a missing amount counts as zero. */
    fun getSynthesis(dateFrom: String, dateTo: String): Single<SummaryState2> =
        transactionRepository.getExpenseSeries(dateFrom, dateTo)
            .map<SummaryState2> {
                SummaryState2.SummaryStateData(
                    expenses = it.expenses ?: Amount(),
                    incomes = it.income ?: Amount(),
                    balance = it.balance ?: Amount()
                )
            }
            .onErrorReturnItem(SummaryState2.SummaryStateError)

    fun getPagedIncome(dateFrom: String, dateTo: String, page: Int): Single<Pair<Int, List<TransactionWrapper>>> =
        accountsRepository.wrapProducts(transactionRepository.getIncomeTransactions(dateFrom, dateTo, page))

    fun getPagedExpenses(dateFrom: String, dateTo: String, page: Int): Single<Pair<Int, List<TransactionWrapper>>> =
        accountsRepository.wrapProducts(transactionRepository.getExpenseTransactions(dateFrom, dateTo, page))
}

/**
 * Pairs each transaction of a page with the label of the product (account) it belongs to, empty
 * when that account is not among the user's accounts.
 */
internal fun ContractAccountsRepository.wrapProducts(
    page: Single<Pair<Int, List<Transaction2>>>
): Single<Pair<Int, List<TransactionWrapper>>> =
    page.flatMap { (count, transactions) ->
        getAccounts2().map { accounts ->
            count to transactions.map { transaction ->
                val account = accounts.firstOrNull { it.id == transaction.accountId || it.pfmId == transaction.accountId }
                TransactionWrapper(transaction, account?.productLabel ?: account?.contractLabel.orEmpty())
            }
        }
    }
