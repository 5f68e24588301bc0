package unnamed

/**
 * A row of the insurance contracts list: a section header, an action button or a contract.
 */
sealed interface HeaderEntry
