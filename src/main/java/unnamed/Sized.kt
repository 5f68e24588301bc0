package unnamed

/**
 * An interface exposing a size and a count.
 */
interface Sized {

    /**
     * The width.
     */
    val width: Int

    /**
     * The height.
     */
    val height: Int

    /**
     * The count.
     */
    val count: Int

    /**
     * Resets the state.
     */
    fun reset()

    /**
     * An empty companion lets extension functions be declared on Sized itself.
     */
    companion object
}
