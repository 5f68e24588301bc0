package unnamed

/**
 * The currency account history before its first page has loaded.
 */
object TransactionsLoadingState : UiResult
