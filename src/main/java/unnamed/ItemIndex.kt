/*
 * Gives an Int item index its own type, normally represented as the plain Int.
 */
package unnamed

@JvmInline
internal value class ItemIndex(val value: Int)
