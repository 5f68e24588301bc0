package unnamed

class DepthComparator : Comparator<androidx.compose.ui.node.i> {
    override fun compare(l1: androidx.compose.ui.node.i, l2: androidx.compose.ui.node.i): Int {
        // Orders by O() ascending, then by hashCode when O() is equal.
        val depthComparison = l1.O().compareTo(l2.O())
        // if depth is equal, we need to check hash codes for equality
        return if (depthComparison == 0) {
            l1.hashCode().compareTo(l2.hashCode())
        } else {
            depthComparison
        }
    }
}
