package unnamed

/**
 * Content to display.
 * [directDebits] direct debit list items.
 * [accountsFiltered] indicates if the accounts are filtered or not.
 */
data class ShowContent6(
    val directDebits: List<DirectDebitTransactionsListItem>,
    val accountsFiltered: Boolean
) : UiResult
