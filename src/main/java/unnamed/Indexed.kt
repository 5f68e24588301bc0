/*
 * Exposes a length, an offset and an index for an item.
 */
package unnamed

interface Indexed {
    fun getLength(): Int

    fun getOffset(): Int

    fun getIndex(): Int
}
