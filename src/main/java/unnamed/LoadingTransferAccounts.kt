package unnamed

/**
 * The transfer limits list while the debtor accounts load: a title and placeholder rows.
 */
data class LoadingTransferAccounts(val loadingModels: List<TransferAccountsLimitsModel>) : UiResult
