/*
 * State of a summary section: loaded data holding expense, income and balance amounts, or a
 * loading marker, or an error marker.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

sealed interface SummaryState2 {
    data class SummaryStateData(
        val expenses: Amount,
        val incomes: Amount,
        val balance: Amount
    ) : SummaryState2 {
        /**
         * The no-argument form sets all three amounts to zero.
         */
        constructor() : this(
            expenses = Amount(0f),
            incomes = Amount(0f),
            balance = Amount(0f)
        )

        override fun toString(): String =
            "Data(expenses=$expenses, incomes=$incomes, balance=$balance)"
    }

    object SummaryStateLoading : SummaryState2

    object SummaryStateError : SummaryState2
}
