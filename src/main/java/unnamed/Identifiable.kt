package unnamed

/**
 * An item that tells itself apart from the others of its list by its [identifier].
 */
interface Identifiable<T> {
    fun identifier(): T
}
