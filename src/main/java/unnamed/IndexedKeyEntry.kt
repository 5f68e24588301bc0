/*
 * An immutable holder of five values; index is private, so only this class can read it.
 */
package unnamed

class IndexedKeyEntry(
    val key: Int,
    val objectKey: Any?,
    val location: Int,
    val nodes: Int,
    private val index: Int
)
