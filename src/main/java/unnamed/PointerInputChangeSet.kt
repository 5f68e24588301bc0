package unnamed

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerId

/**
 * Collection of mapping of pointer id to [PointerInputChange]'s in the current event
 */
class PointerInputChangeSet(
    val changes: Map<PointerId, PointerInputChange>,
    private val pointerInputEvent: PointerInputEvent
) {
    /**
     * Starts false, and nothing in this class sets it.
     */
    var consumed: Boolean = false

    // Looks the pointer up in the event itself; false when the event has no pointer with that id
    fun isPressed(pointerId: Long): Boolean {
        // Takes the first matching pointer, so a repeated id is answered by its earliest entry.
        return pointerInputEvent.b().firstOrNull {
            PointerId.d(it.c(), pointerId)
        }?.d() ?: false
    }

    fun getMotionEvent() : MotionEvent {
        return pointerInputEvent.a()
    }
}
