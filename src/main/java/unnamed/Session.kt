/*
 * Immutable pair of URL strings with data-class equality, hashCode and copy.
 */
package unnamed

data class Session(val icgUrl: String, val recordUrl: String)
