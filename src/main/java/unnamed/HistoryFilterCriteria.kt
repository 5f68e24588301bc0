/*
 * Transaction list filter options, each with a string resource, that test whether a transaction
 * passes.
 */
package unnamed

enum class HistoryFilterCriteria(
    val resource: Int,
) {
    ALL(StringRes.transactionFilterAll),
    DEBIT(StringRes.transactionFilterDebit),
    CREDIT(StringRes.transactionFilterCredit);

    fun matches(transaction: TransactionLight) = when (this) {
        ALL -> true
        // A null amount fails both DEBIT and CREDIT and passes only ALL.
        DEBIT -> transaction.amount?.isNegative() == true
        CREDIT -> transaction.amount?.isPositive() == true
    }
}
