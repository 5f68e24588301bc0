package unnamed

/**
 * The direct debits tab once loaded: type toggle, search and filter row, then the entries.
 */
data class TransactionsLoaded(val items: List<DirectDebitTransactionsListItem>) : UiResult
