/*
 * Keeps a tree of hit paths for pointers and routes pointer events through it: updateHitPath
 * grafts each pointer's chain of handlers onto the tree, dispatchPointerEvent builds a cache and
 * then runs two passes, and cleanUp and clear prune the shared tracker.
 */
package unnamed

import androidx.compose.ui.input.pointer.a

class PointerInputProcessor2(private val rootCoordinates: LayoutCoordinates) {
    private val hitPathTracker = HitPathTracker()

    fun updateHitPath(pointerId: Long, pointerInputNodes: List<PointerInputHandler>) {
        var currentNode: HitPathTracker = hitPathTracker
        // Existing path nodes are reused until the first handler without a matching child.
        var merging = true

        for (index in 0 until pointerInputNodes.size) {
            val pointerInputHandler = pointerInputNodes[index]

            if (merging) {
                val children = currentNode.children
                val childCount = children.size
                val content = children.content
                var pathNode: a? = null
                // Linear search of the current node's children for one whose k() equals this
                // handler; the first match wins.
                for (childIndex in 0 until childCount) {
                    val child = content[childIndex]
                    if (child.k() == pointerInputHandler) {
                        pathNode = child
                        break
                    }
                }

                if (pathNode != null) {
                    pathNode.m()
                    // Adds the pointer id only once, so repeated calls for the same path keep no
                    // duplicates.
                    if (!pathNode.j().contains(PointerIdConverter.of(pointerId))) {
                        pathNode.j().add(PointerIdConverter.of(pointerId))
                    }
                    currentNode = pathNode
                    continue
                }
                // After the first unmatched handler, every later handler gets a new node, since
                // the rest of the path hangs below freshly created nodes.
                merging = false
            }

            val pathNode = a(pointerInputHandler)
            pathNode.j().add(PointerIdConverter.of(pointerId))
            currentNode.children.add(pathNode)
            currentNode = pathNode
        }
    }

    fun dispatchPointerEvent(internalPointerEvent: InternalPointerEvent, isInBounds: Boolean): Boolean {
        var dispatched = false

        val hit = hitPathTracker.buildCache(internalPointerEvent.changes, rootCoordinates, internalPointerEvent, isInBounds)

        if (hit) {
            val mainDispatched = hitPathTracker.dispatchMainPass(internalPointerEvent.changes, rootCoordinates, internalPointerEvent, isInBounds)
            // The final pass is called first, so the || never skips it; the result is true if
            // either pass dispatched.
            dispatched = hitPathTracker.dispatchFinalPass(internalPointerEvent) || mainDispatched
        }

        return dispatched
    }

    fun cleanUp() {
        hitPathTracker.dispatchCancel()
        hitPathTracker.clear()
    }

    fun clear() {
        hitPathTracker.removeDetachedNodes()
    }
}
