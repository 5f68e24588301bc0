package unnamed

/**
 * The documents' RIB/IBAN list screen: a loader, the accounts matching the search, an error
 * message, and the opening of one account's RIB/IBAN.
 */
interface RibIbanView {
    fun showEmptyState()

    fun showItems(ribIbans: List<AccountSummary>, featureActive: Boolean)

    fun showDate(message: Message?)

    fun showTitle(title: String?)
}
