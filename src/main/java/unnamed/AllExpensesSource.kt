/*
 * Pairs a display message with a string tag.
 */
package unnamed

data class AllExpensesSource(val text: Message,
                             val tag: String)
