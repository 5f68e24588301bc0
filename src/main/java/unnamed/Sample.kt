/*
 * Pairs a timestamp with a flag telling whether acceleration occurred.
 */
package unnamed

data class Sample(val timestamp: Long, val accelerating: Boolean)
