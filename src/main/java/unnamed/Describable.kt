package unnamed

/**
 * Provides a textual description.
 */
interface Describable {
    /**
     * Returns the description.
     */
    fun describe(): String
}
