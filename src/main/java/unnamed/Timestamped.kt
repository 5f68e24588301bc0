/*
 * Gives implementers a single timestamp as a Long value.
 */
package unnamed

interface Timestamped {
    val timestamp: Long
}
