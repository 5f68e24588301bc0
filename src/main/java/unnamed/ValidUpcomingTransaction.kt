/*
 * Upcoming transaction whose id, amount and date are known to be present.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

data class ValidUpcomingTransaction(
    val id: Int,
    val label: String?,
    val amount: Amount,
    val date: LocalDate,
    val category: Category?
) {

    /**
     * Passes id, amount and date through requireNonNullWithField to obtain non-null values; label
     * and category are copied as they are.
     */
    constructor(upcomingTransaction: UpcomingTransaction) : this(
        upcomingTransaction.id.requireNonNullWithField(),
        upcomingTransaction.label,
        upcomingTransaction.amount.requireNonNullWithField(),
        upcomingTransaction.date.requireNonNullWithField(),
        upcomingTransaction.category
    )
}
