package unnamed

/**
 * State holding the list of transfer accounts.
 *
 * @param transferAccounts the given list of transfer accounts.
 */
data class WithTransferAccounts(
    val transferAccounts: List<TransferAccount>
) : UiResult
