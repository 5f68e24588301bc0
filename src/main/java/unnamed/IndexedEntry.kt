package unnamed

/**
 * An entry that IndexedItems returns for an index.
 */
interface IndexedEntry
