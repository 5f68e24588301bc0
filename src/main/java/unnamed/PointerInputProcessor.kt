/*
 * Turns each raw pointer event into per-pointer changes by pairing every pointer with what was
 * last recorded for the same id, then updates that record. A pointer that is down is stored with
 * its uptime and screen position. A pointer reported up is dropped, so its next appearance is
 * treated as new. After reset, every pointer's previous values equal its current ones.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputChange

internal class PointerInputProcessor {
    // Pointers currently down. There is an entry for each and only pointer currently down.
    private val trackedPointers = LinkedHashMap<PointerIdConverter, TrackedPointer>()

    fun process(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): ProcessedPointerEvent {
        val changesByPointerId = LinkedHashMap<PointerIdConverter, PointerInputChange>(
            pointerInputEvent.pointers.size
        )

        val pointers = pointerInputEvent.pointers
        for (index in 0 until pointers.size) {
            val pointer = pointers[index]
            // The lookup happens before this event updates the map, so tracked holds the data from
            // the previous event.
            val tracked = trackedPointers[pointer.id]
            // A pointer with no record gets its own time and position as its previous values, and
            // previousPressed false. For example, a first touch at 100 ms reports previousTime 100
            // and zero movement.
            val pointerInputChange = PointerInputChange(
                id = pointer.id,
                uptimeMillis = pointer.uptime,
                position = pointer.position,
                pressed = pointer.isDown,
                pressure = pointer.pressure,
                previousTime = if (tracked == null) {
                    pointer.uptime
                } else {
                    tracked.uptime
                },
                previousPosition = if (tracked == null) {
                    pointer.position
                } else {
                    // The stored position is in screen coordinates, so it is converted to local
                    // coordinates to be comparable with the current position.
                    positionCalculator.toLocalPosition(tracked.position)
                },
                previousPressed = tracked?.down ?: false,
                isInitiallyConsumed = false,
                type = pointer.type,
                historical = pointer.historical,
                scrollDelta = pointer.scrollDelta
            )
            changesByPointerId[pointer.id] = pointerInputChange

            if (pointer.isDown) {
                trackedPointers[pointer.id] = TrackedPointer(
                    uptime = pointer.uptime,
                    position = pointer.positionOnScreen,
                    down = pointer.isDown,
                    type = pointer.type
                )
            } else {
                trackedPointers.remove(pointer.id)
            }
        }
        // The changes map keeps the order of the input pointers, and the raw event is passed along
        // with it.
        return ProcessedPointerEvent(changesByPointerId, pointerInputEvent)
    }

    fun reset() {
        trackedPointers.clear()
    }

    private class TrackedPointer(
        val uptime: Long,
        val position: Long,
        val down: Boolean,
        val type: Int
    )
}
