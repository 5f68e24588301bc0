package unnamed

/**
 * View attached to the EventHandler3 presenter.
 */
interface TransactionView
