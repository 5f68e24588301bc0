package unnamed

/**
 * A row of a transaction list (history, search results).
 */
interface RowItem
