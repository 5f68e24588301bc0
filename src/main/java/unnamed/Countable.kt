package unnamed

/**
 * Interface for objects that can be counted.
 *
 */
internal interface Countable {
    /**
     * Method to retrieve the count.
     *
     * @return The count as an [Int].
     */
    fun count(): Int
}
