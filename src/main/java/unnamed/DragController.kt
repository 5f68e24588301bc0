/*
 * Declares a drag target that applies raw deltas directly or runs a suspending drag block at a
 * chosen priority.
 */
package unnamed

interface DragController {

    fun dispatchRawDelta(delta: Float)

    suspend fun drag(dragPriority: DragPriority = DragPriority.Default, block: suspend DragContext.() -> Unit)
}
