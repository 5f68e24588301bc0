/*
 * Wraps balance rows as a content state whose string form is Result(rows=…).
 */
package unnamed

import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceState

data class RowsResult3(
    val rows: List<BalanceState>,
) : ContentState {
    override fun toString(): String = "Result(rows=$rows)"
}
