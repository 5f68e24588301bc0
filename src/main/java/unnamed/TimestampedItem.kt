package unnamed

/**
 * Item carrying a timestamp.
 */
interface TimestampedItem : ItemModel {
    /**
     * Every item of this kind must supply a timestamp as a Long.
     */
    val timestamp:Long
}
