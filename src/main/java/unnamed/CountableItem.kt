/*
 * Exposes an element count and a way to empty the contents in place.
 */
package unnamed

interface CountableItem {
    val size: Int
    fun clear()
}
