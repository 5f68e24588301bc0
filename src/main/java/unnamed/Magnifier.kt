package unnamed

/**
 * Magnifier is used to provide the zooming functionality.
 */
interface Magnifier {
    /**
     * Currently magnified center position, within the coordinates system of the
     * magnified layout.
     */
    val center: Long

    /**
     * Update the magnifier with the given source center, magnifier center and zoom.
     */
    fun update(sourceCenter: Long, magnifierCenter: Long, zoom: Float)

    /**
     * Show the magnifier.
     */
    fun show()

    /**
     * Dismisses this Magnifier.
     */
    fun dismiss()
}
