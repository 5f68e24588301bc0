package unnamed

/**
 * Holders shown one after the other, with no separator.
 */
data class ListMessage(val items: List<AbstractUtilityHolder>) : AbstractUtilityHolder()
