/*
 * Converts income debitings into a count-and-list pair, with one ValidUpcomingTransaction per
 * debiting in input order.
 */
package unnamed

import io.reactivex.rxjava3.functions.Function

internal object IncomeDebitingListMapper :
    Function<List<IncomeDebiting>, Pair<Int, List<ValidUpcomingTransaction>>> {
    override fun apply(incomeDebitings: List<IncomeDebiting>): Pair<Int, List<ValidUpcomingTransaction>> {
        // This path always reports a count of 0. Every item gets id -1 and no category.
        val incomeDebitingAmount = 0
        return incomeDebitingAmount to incomeDebitings.map {
            ValidUpcomingTransaction(
                id = -1,
                label = it.label,
                amount = it.amount.requireNonNullWithField(),
                date = it.dueDate?.let { safeLet ->
                    safeLet.parseDate(DateFormats.isoLocalDate)
                }.requireNonNullWithField(),
                category = null
            )
        }
    }
}
