package unnamed

/**
 * Extends androidx.compose.ui.Modifier.Element, so implementers must also meet that contract.
 */
interface InputChangeObserver : androidx.compose.ui.Modifier.Element {
    /**
     * Receives the current [LayoutCoordinates].
     */
    fun onInputChanged(layoutCoordinates: LayoutCoordinates)
}
