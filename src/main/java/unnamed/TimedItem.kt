/*
 * ValueWriter that also exposes an integer priority and a Long delay.
 */
package unnamed

interface TimedItem: ValueWriter {
    val priority: Int
    val delay: Long
}
