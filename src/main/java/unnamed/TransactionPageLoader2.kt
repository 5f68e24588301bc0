/*
 * Loads one page of transactions for a transaction source. It dispatches on the source's type to a
 * category, subscription or balance use case, then reduces each result to a plain list of
 * Transaction2. A separate check decides whether a loaded transaction is usable for a given
 * source.
 */
package unnamed

import fr.lantabex.pulsar.coach.domain.usecase.SynthesisUseCase
import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesUseCase
import kotlin.NoWhenBranchMatchedException
import unnamed.TransactionSource.CategorySource
import unnamed.TransactionSource.ExpensesSource
import unnamed.TransactionSource.IncomeSource
import unnamed.TransactionSource.Subscription
import io.reactivex.rxjava3.core.Single

class TransactionPageLoader2(
    private val topCategoriesTransactionUseCase: TopCategoriesUseCase,
    private val subscriptionsUseCase: MerchantSubscriptionsViewModel,
    private val balanceUseCase: SynthesisUseCase
) {
    /**
     * A null source yields Single.error with an IllegalStateException instead of throwing, while any
     * source type not listed below reaches the throwing else branch.
     */
    fun loadTransactions(source: TransactionSource?, pageToLoad: Int): Single<List<Transaction2>> = when {
        source == null -> Single.error(IllegalStateException("A source is mandatory"))
        source is CategorySource -> {
            // Category pages arrive as an Int paired with wrapped transactions; the mapper keeps
            // only the unwrapped transactions, so (1, [w1, w2]) becomes [w1.transaction,
            // w2.transaction].
            topCategoriesTransactionUseCase.getPagedTopCategories(
                source.categoryIds,
                source.dateFrom,
                source.dateTo,
                pageToLoad
            ).map {
                PageToTransactionsMapper.toTransactions(it)
            }
        }
        source is Subscription -> {
            // This call takes no page index, so pageToLoad has no effect here, and the Int of the
            // returned pair is dropped.
            subscriptionsUseCase.getSubscriptionTransactions(
                source.subscriptionId,
                source.dateFrom,
                source.dateTo
            ).map {
                PageToItemsMapper.toItems(it)
            }
        }
        source is IncomeSource -> {
            // Income and expenses both reduce their paged result through extractTransactions.
            balanceUseCase.getPagedIncome(source.dateFrom, source.dateTo, pageToLoad)
                .extractTransactions()
        }
        source is ExpensesSource -> {
            balanceUseCase.getPagedExpenses(source.dateFrom, source.dateTo, pageToLoad)
                .extractTransactions()
        }
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Every non-null source applies the same rule: a transaction counts only when both its id and
     * its amount are set, so a null source or a missing field gives false.
     */
    fun isValidTransaction(source: TransactionSource?, transaction: Transaction2) = when (source) {
        null -> false
        is CategorySource,
        is IncomeSource,
        is ExpensesSource,
        is Subscription -> transaction.transactionId != null && transaction.amount != null
    }
}
