package unnamed

/**
 * State holding the rows of the transfer limits account list.
 *
 * @param transferAccounts the title and one row per transfer account.
 */
data class WithTransferAccounts(
    val transferAccounts: List<TransferAccountsLimitsModel>
) : UiResult
