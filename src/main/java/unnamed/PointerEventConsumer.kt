package unnamed

/**
 * Implementers also take on every member of androidx.compose.ui.Modifier.Element.
 */
internal interface PointerEventConsumer : androidx.compose.ui.Modifier.Element {
    fun consumePointerEvent(coordinates: LayoutCoordinates)
}
