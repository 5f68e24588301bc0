package unnamed

/**
 * Describes a bank with a Name and Code
 *
 * @property name The name of the bank.
 * @property code The code of the bank.
 */
data class AggregationBank(val name: String, val code: String)
