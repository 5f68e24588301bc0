/*
 * Wraps an Int mask in a type tagged by the unused parameter T.
 */
package unnamed

@JvmInline
value class BitMask<T>(val mask: Int)
