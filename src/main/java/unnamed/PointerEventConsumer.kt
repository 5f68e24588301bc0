package unnamed

/**
 * Implementers also take on every member of androidx.compose.ui.d.b.
 */
internal interface PointerEventConsumer : androidx.compose.ui.d.b {
    fun consumePointerEvent(coordinates: LayoutCoordinates)
}
