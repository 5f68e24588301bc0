package unnamed

/**
 * Search over transfer accounts: the words an account is found by, and the creditor accounts a
 * filter keeps.
 */
object AccountSearchTerms {
    /** The words of the account's label, owner and bank names, and its reference and IBAN. */
    fun getSearchTerms(account: TransferAccount): List<String> =
        listOf(account.labelName, account.ownerLabelName, account.bankName)
            .flatMap { it.split(' ') }
            .plus(listOf(account.reference, account.iban))
            .filter { it.isNotBlank() }

    /**
     * The creditor accounts a filter keeps, the debit account ([source]) left out: the customer's
     * own accounts, the third-party ones, or both.
     */
    fun filterByType(
        filter: TransferAccountFilter,
        remoteFilterTerms: List<TransferAccount>,
        source: TransferAccount,
    ): List<TransferAccount> = remoteFilterTerms.filter {
        it.id != source.id && when (filter) {
            TransferAccountFilter.TRANSFER_PERSONAL_CREDITOR_ACCOUNT_FILTER -> !it.thirdPartyAccount
            TransferAccountFilter.TRANSFER_THIRD_PART_CREDITOR_ACCOUNT_FILTER -> it.thirdPartyAccount
            TransferAccountFilter.TRANSFER_ALL_CREDITOR_ACCOUNT_FILTER -> true
        }
    }
}
