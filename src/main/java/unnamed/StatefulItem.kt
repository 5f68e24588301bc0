package unnamed

/**
 * Implementers report an item state together with whether the item is enabled.
 */
interface StatefulItem {
    val state: ItemState
    fun isEnabled(): Boolean
}
