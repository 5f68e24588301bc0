package unnamed

import android.view.View

/**
 * [BringIntoViewResponder] asking the Android [View] to show the requested rectangle on screen.
 */
internal class ViewBringIntoViewResponder(private val view: View) : BringIntoViewResponder {

    /**
     * Requests rectangle on screen based on the given parameters.
     *
     * @param childCoordinates coordinates of the child in relation to the responder.
     * @param boundsProvider provider for the bounds of the child item.
     */
    override suspend fun bringChildIntoView(
        childCoordinates: LayoutCoordinates,
        boundsProvider: () -> Rect2?
    ) {
        // Child bounds are shifted by this offset into the view's coordinates.
        val parent = centerInParent(childCoordinates)
        // A null from boundsProvider requests nothing, and false lets the view scroll without
        // being immediate.
        boundsProvider()?.translate(parent)?.let { bounds ->
            view.requestRectangleOnScreen(bounds.toRect(), false)
        }
    }
}
