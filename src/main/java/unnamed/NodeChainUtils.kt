package unnamed

import androidx.compose.ui.Modifier

/**
 * Walks down the child chain and returns the first node of [type], or null when a node of
 * [stopAtNodeType] comes first.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> EventListenerBase.findNode(
    type: Int,
    stopAtNodeType: Int
): T? {
    val first: Modifier.Node = node.child ?: return null
    // If no node of this type exists anywhere below, the function returns early without walking
    // the chain.
    if ((first.aggregateChildKindSet and type) == 0) {
        return null
    }
    var current: Modifier.Node? = first
    while (current != null) {
        val kindSet = current.kindSet
        // The stop check comes first, so a node matching both type and stopAtNodeType yields null.
        if ((kindSet and stopAtNodeType) != 0) {
            return null
        }
        if ((kindSet and type) != 0) {
            return current as T
        }
        current = current.child
    }
    return null
}
