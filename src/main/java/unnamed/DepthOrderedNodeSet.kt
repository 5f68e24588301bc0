/*
 * Keeps a set of nodes sorted by their O() value, with hash code breaking ties, through
 * DepthComparator. popFirst takes the first node in that order and removes it. Every add and
 * remove first requires J0() to be true. When extraAssertions is on, a side map records each
 * node's O() at insertion and later checks that the value is unchanged and that the map and the
 * set agree.
 */
package unnamed

class DepthOrderedNodeSet(
    private val extraAssertions: Boolean
) {

    // Depth recorded for each added node, only used by the extra assertions
    private val nodeIndices: MutableMap<androidx.compose.ui.node.i, Int> by lazy(LazyThreadSafetyMode.NONE) {
        mutableMapOf()
    }
    private val comparator = DepthComparator()
    private val nodeSet = OrderedSet(comparator)

    fun add(node: androidx.compose.ui.node.i) {
        check(node.J0())
        if (extraAssertions) {
            // The map is only read here and in the other assertion branches, so with assertions
            // off the lazy map is never created.
            val index = nodeIndices[node]
            if (index == null) {
                nodeIndices[node] = node.O()
            } else {
                // A node added again must report the same O() as when it was first recorded.
                check(index == node.O())
            }
        }
        nodeSet.add(node)
    }

    fun contains(node: androidx.compose.ui.node.i): Boolean {
        val contains = nodeSet.contains(node)
        if (extraAssertions) {
            check(contains == nodeIndices.containsKey(node))
        }
        return contains
    }

    fun popFirst(): androidx.compose.ui.node.i {
        val first = nodeSet.first()
        remove(first)
        return first
    }

    fun remove(node: androidx.compose.ui.node.i): Boolean {
        check(node.J0())
        val removed = nodeSet.remove(node)
        if (extraAssertions) {
            val index = nodeIndices.remove(node)
            if (removed) {
                // A removed node must have been recorded with its current O(); a node not in the
                // set must not be in the map either.
                check(index != null && index == node.O())
            } else {
                check(index == null)
            }
        }
        return  removed
    }

    val isEmpty: Boolean get() = nodeSet.isEmpty()
    override fun toString() = nodeSet.toString()
}
