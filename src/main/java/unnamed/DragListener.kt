/*
 * Receives pointer and drag lifecycle callbacks, with positions passed as Long values.
 */
package unnamed

interface DragListener {
    fun onPointerDown(point: Long)
    fun onDragStart(startPoint: Long)
    fun onDragEnd()
    fun onDrag(delta: Long)
    fun onCancel()
    fun onStop()
}
