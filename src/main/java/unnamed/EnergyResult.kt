/*
 * Content state wrapping expense screen states; toString prints it under the shorter name Result.
 */
package unnamed

import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState

data class EnergyResult(val transactionEnergy :List<ExpensesScreenState> ) : ContentState {
    override fun toString(): String = "Result(transactionEnergy=$transactionEnergy)"
}
