/*
 * Collects nodes of type i and calls y1(true) on each one added. detachAll sorts the nodes with
 * NodeDepthComparator and walks them backwards. For every node whose l0() is true, it runs G() and
 * y1(false) on that node and on all descendants reached through w0(). The collection is emptied
 * after each pass.
 */
package unnamed

import androidx.compose.ui.node.i

internal class LayoutNodeTracker {
    /**
     * Starts with room for 16 entries and size 0.
     */
    private val nodes = GrowableArray<i>(arrayOfNulls(16), 0)

    private fun detachNodeRecursively(layoutNode: i) {
        layoutNode.G()
        layoutNode.y1(false)
        val children = layoutNode.w0()
        val size = children.size
        if (size > 0) {
            var index = 0
            val content = children.content
            do {
                detachNodeRecursively(content[index] as i)
            } while (++index < size)
        }
    }

    fun detachAll() {
        nodes.sortWith(NodeDepthComparator)
        // Walk the sorted nodes from last to first.
        val size = nodes.size
        if (size > 0) {
            var index = size - 1
            val content = nodes.content
            do {
                val node = content[index] as i
                // Nodes failing l0() are skipped here but still dropped by the clear below.
                if (node.l0()) {
                    detachNodeRecursively(node)
                }
            } while (--index >= 0)
        }

        nodes.clear()
    }

    fun addNode(node: i) {
        nodes.add(node)
        node.y1(true)
    }

    fun setRootNode(rootNode: i) {
        // Replaces every tracked node, so the root becomes the only entry.
        nodes.clear()
        nodes.add(rootNode)
        rootNode.y1(true)
    }

    companion object {
        private object NodeDepthComparator : Comparator<i> {
            override fun compare(
                first: i,
                second: i
            ): Int {
                // The reversed operands put larger O() first. For example, O() of 3 versus 1 gives
                // 1.compareTo(3) = -1, so the backward walk reaches smaller O() first.
                val firstDepthIsGreater = second.O().compareTo(first.O())

                if (firstDepthIsGreater != 0) {
                    return firstDepthIsGreater
                }

                // Ties fall back to ascending hashCode, and equal hashCodes compare as 0.
                return first.hashCode().compareTo(second.hashCode())
            }
        }
    }
}
