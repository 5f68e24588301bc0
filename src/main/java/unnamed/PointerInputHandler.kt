/*
 * Receives pointer events per pass, together with bounds, plus a cancel signal; both interception
 * flags default to false.
 */
package unnamed

import androidx.compose.ui.input.pointer.b

public interface PointerInputHandler : EventListenerBase {
    public fun onPointerEvent(pointerEvent: b, pass: PointerEventPass, bounds: Long)

    public fun onCancel()

    public val isConsumingPointer: Boolean
        get() = false

    public val shouldInterceptPointer: Boolean
        get() = false
}
