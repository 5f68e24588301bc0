/*
 * Holds two Float amounts and derives their larger and smaller values.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min

data class IncomeOutcome(val income: Float, val outcome: Float) {
    val max get() = max(income, outcome)
    /**
     * The smaller value is floored at zero: income 5 and outcome -2 give 0.
     */
    val minClamped get() = min(income, outcome).coerceAtLeast(0F)

    override fun toString(): String = "income=$income ; outcome=$outcome"
}
