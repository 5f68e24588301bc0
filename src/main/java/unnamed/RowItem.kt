package unnamed

/**
 * A row of a transaction list (history, search results, a card's outstanding details).
 */
interface RowItem
