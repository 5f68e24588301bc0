package unnamed

import kotlinx.parcelize.Parcelize

/**
 * Where the coach's transaction carousel takes its transactions from: a report's categories,
 * its income or its expenses over a period, or a subscription's transactions over a period.
 */
sealed interface TransactionSource : SavedStateParcel {
    @Parcelize
    data class CategorySource(val categoryIds: List<Int>, val dateFrom: String, val dateTo: String) : TransactionSource

    @Parcelize
    data class IncomeSource(val dateFrom: String, val dateTo: String) : TransactionSource

    @Parcelize
    data class ExpensesSource(val dateFrom: String, val dateTo: String) : TransactionSource

    @Parcelize
    data class Subscription(val subscriptionId: String, val dateFrom: String, val dateTo: String) : TransactionSource
}
