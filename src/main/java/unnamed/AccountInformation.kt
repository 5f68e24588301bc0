/*
 * Holds one account's display data, including optional outstanding and upcoming amounts and
 * overdraft.
 */
package unnamed

data class AccountInformation(
    val label: Message,
    val bankAndAccountNumber: Message,
    val balanceDate: Message,
    val ownerName: String,
    val outstandingAmount: ColoredAmount?,
    val upcomingAmount: ColoredAmount?,
    val upcomingMessage: Int?,
    val authorizedOverdraft: ColoredAmount?,
)
