package unnamed

/**
 * One entry of the transfer home menu; each kind gets its own list item.
 */
sealed class MenuEntry
