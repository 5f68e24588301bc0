/*
 * UI state for one direct-debit account row: strings default to empty, amount to null, and
 * isSelected is mutable and starts true.
 */
package unnamed

data class DirectDebitAccountUIModel(
    val id: String = "",
    val bankingClientLabel: String = "",
    val contractLabel: String = "",
    val productId: String = "",
    val productLabel: String = "",
    val amount: ColoredAmount? = null,
    val reference: String = "",
    var isSelected: Boolean = true,
    val iban: String = "",
    val accountNumber: String = ""
)
