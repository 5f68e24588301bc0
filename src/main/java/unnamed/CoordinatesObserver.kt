/*
 * Forwards layout coordinates to a callback resolved from modifier locals. It sends null when the
 * callback is removed or the coordinates become detached.
 */
package unnamed

import androidx.compose.foundation.m

internal class CoordinatesObserver : PointerEventListener, ScrollListener {
    private var callback: ((LayoutCoordinates?) -> Unit)? = null
    private var coordinates: LayoutCoordinates? = null

    override fun onModifierLocalsUpdated(scope: CurrentScopeResolver) = with(scope) {
        val newCallback = scope.resolveCurrent(m.a())
        // When the callback disappears, the old one receives null before it is dropped.
        if (newCallback == null) {
            callback?.invoke(null)
        }
        callback = newCallback
    }

    override fun onScroll(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        if (coordinates.isAttached) {
            notifyCallback()
        } else {
            callback?.invoke(null)
        }
    }

    private fun notifyCallback() {
        if (coordinates?.isAttached == true) {
            callback?.invoke(coordinates)
        }
    }
}
