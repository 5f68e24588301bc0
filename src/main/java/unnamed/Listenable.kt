package unnamed

/**
 * The `Listenable` interface represents an object that can be listened to.
 */
interface Listenable: BaseView<Any> {

    /**
     * Sets the listener.
     *
     * @param listener the listener to be set
     */
    fun setListener(listener: TppParameters)

    /**
     * @return true if active, otherwise false
     */
    fun isActive(): Boolean
}
