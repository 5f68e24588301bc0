/*
 * Sealed set of account list rows: a family heading, or a checkable account with optional bank,
 * owner and balance.
 */
package unnamed

sealed interface CustomTabsAccountListItem {
  data class Family(
    val label: Message,
  ) : CustomTabsAccountListItem

  data class Account(
    val id: String,
    val isChecked: Boolean,
    val bank: BankUIModel?,
    val label: Message,
    val owner: String?,
    val balance: ColoredAmount?,
  ) : CustomTabsAccountListItem
}
