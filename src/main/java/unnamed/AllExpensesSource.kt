package unnamed

/**
 * Pairs the display text of an expenses source with its tag string.
 */
data class AllExpensesSource(val text: AbstractUtilityHolder,
                             val tag: String)
