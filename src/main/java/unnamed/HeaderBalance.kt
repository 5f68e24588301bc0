/*
 * Pairs a colored amount with a flag that defaults to true.
 */
package unnamed

data class HeaderBalance(val amount: ColoredAmount, val isActualAmount: Boolean = true)
