package unnamed

/**
 * A row of the operation trays history account filter: an account, a section of accounts, the
 * header, or the "all accounts" entry.
 */
sealed class InputListener
