package unnamed

/**
 * The accounts a smart withdrawal can be taken from, one account card each; a tap chooses the
 * account. [filter] keeps the accounts whose name or number contains the search text (case
 * ignored); an empty text shows them all again.
 */
class AccountsAdapter(
    private val onAccountClicked: (SmartWithdrawalAccountUiModel) -> Unit,
    private val accounts: List<SmartWithdrawalAccountUiModel>
) : ItemAdapter<SmartWithdrawalAccountUiModel>(accounts.map { SmartWithdrawalAccountItem(it, onAccountClicked) }) {

    fun filter(query: String) {
        updateItems(
            accounts
                .filter { query.isBlank() || it.accountName.orEmpty().contains(query, true) || it.accountNumber.orEmpty().contains(query, true) }
                .map { SmartWithdrawalAccountItem(it, onAccountClicked) }
        )
    }
}
