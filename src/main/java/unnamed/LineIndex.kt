/*
 * Gives an Int line index its own type, apart from plain Ints.
 */
package unnamed

@JvmInline
value class LineIndex(val value: Int)
