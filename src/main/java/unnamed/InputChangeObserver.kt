package unnamed

/**
 * Extends androidx.compose.ui.d.b, so implementers must also meet that contract.
 */
interface InputChangeObserver : androidx.compose.ui.d.b {
    /**
     * Receives the current [LayoutCoordinates].
     */
    fun onInputChanged(layoutCoordinates: LayoutCoordinates)
}
