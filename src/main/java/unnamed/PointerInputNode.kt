/*
 * Receives pointer events. onCancel defaults to doing nothing, so implementers may omit it.
 */
package unnamed

internal interface PointerInputNode : EventListenerBase {
	fun onPointerEvent(pointerEvent: Refreshable)
	fun onCancel() {}
}
