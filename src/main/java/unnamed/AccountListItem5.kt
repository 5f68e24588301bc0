package unnamed

/**
 * Rows of an account list: either a Family heading or an Account entry.
 */
sealed interface AccountListItem5 {
  data class Family(
    val label: AbstractUtilityHolder,
  ) : AccountListItem5

  data class Account(
    val id: String,
    val isChecked: Boolean,
    val bank: BankUIModel?,
    val label: AbstractUtilityHolder,
    val owner: String?,
    val balance: ColoredAmount?,
  ) : AccountListItem5
}
