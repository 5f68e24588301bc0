/*
 * Turns a raw pointer event into per-pointer changes and hit-tests the layout tree from the root
 * for the relevant pointers. Each hit list is recorded as a path keyed by pointer id, then the
 * event is dispatched and a packed result is returned. A reentrancy flag guards processing: a
 * nested call returns with both result flags false, and reset does nothing while a dispatch is
 * running. The shared filter list is reused and emptied after each recorded path.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal class NodeInputTracker(private val root: LayoutNode) {
    /**
     * True only while processPointerEvent runs; the finally block clears it even if processing
     * throws.
     */
    private var isDispatching = false
    private val hitTestResult = HitPathTracker(pointerInputNode = root.p())
    private val pointerInputEventProcessor = PointerInputProcessor()

    private val pointerInputFilters = HitNodeList<PointerInputHandler>()

    fun processPointerEvent(
        pointerEvent: PointerInputEvent,
        positionCalculator: PositionCalculator,
        isInBounds: Boolean
    ): Int {
        // A call made during dispatch does no work and reports neither dispatched changes nor
        // movement.
        if (isDispatching) {
            return ProcessResult.pack(
                dispatchChanges = false,
                anyMovement = false
            )
        }
        try {
            isDispatching = true
            val hitResult = pointerInputEventProcessor.process(
                pointerEvent,
                positionCalculator
            )
            // With no pointer pressed every change is hit-tested; otherwise only pointers going down.
            val isHover = !hitResult.changes.values.any { it.pressed || it.previousPressed }
            hitResult.changes.values.forEach { change ->
                if (isHover || isPointerDown(change)) {
                    val isTouchEvent = ToolTypeMapper.matchesType(
                        change.type,
                        ToolTypeMapper.touch()
                    )
                    root.hitTest(
                        change.position,
                        pointerInputFilters,
                        isTouchEvent
                    )
                    // A pointer that hits nothing gets no path update. Clearing after recording
                    // means the next pointer's hit test starts from an empty list.
                    if (pointerInputFilters.isNotEmpty()) {
                        hitTestResult.updateHitPath(
                            pointerId = change.id,
                            pointerInputFilters = pointerInputFilters
                        )
                        pointerInputFilters.clear()
                    }
                }
            }
            hitTestResult.clear()
            val dispatchChanges = hitTestResult.dispatchPointerEvent(
                hitResult,
                isInBounds
            )
            // A canceled event never reports movement, whatever the consumption state of its
            // changes.
            return if (hitResult.isCanceled) {
                ProcessResult.pack(
                    dispatchChanges = dispatchChanges,
                    anyMovement = false
                )
            } else {
                ProcessResult.pack(
                    dispatchChanges = dispatchChanges,
                    anyMovement = hitResult.changes.values.any {
                        // True if any change both passes isConsumingPointer() and is consumed. For
                        // example, with two changes where only one qualifies, the result is still
                        // true.
                        it.isConsumingPointer() && it.isConsumed
                    }
                )
            }
        } finally {
            isDispatching = false
        }
    }

    fun reset() {
        // While dispatching, the call is ignored so the running call keeps its processor and
        // hit-path state. Otherwise the processor is reset before the paths are cleaned up.
        if (!isDispatching) {
            pointerInputEventProcessor.reset()
            hitTestResult.cleanUp()
        }
    }
}
