package unnamed

import androidx.compose.ui.unit.IntRect

/**
 * Implementations decide where a popup is placed relative to its anchor within the window.
 */
interface PopupPositionProvider {
    /**
     * Calculates the position of the popup content.
     *
     * @param anchorBounds The bounds of the anchor.
     * @param windowSize The size of the window.
     * @param layoutDirection The layout direction to be used in positioning.
     * @param popupContentSize The size of the content.
     */
    fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: Long,
        layoutDirection: LayoutDirection,
        popupContentSize: Long
    ): Long
}
