/*
 * Resolves a LocalKey's value for a modifier node by searching ancestor nodes for the nearest
 * provider of that key, falling back to the key's default factory.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

interface LocalConsumerNode : CurrentScopeResolver, EventListenerBase {
    override val <T> LocalKey<T>.current: T
        get() {
            require(node.isAttached)
            // Only nodes whose kind set shares a bit with this mask are checked as providers.
            val mask = NodeMask.of(32)
            check(node.isAttached)
            var modifierNode: Modifier.Node? = node.parent
            var layoutNode: LayoutNode? = requireLayoutNode()
            // Walk up the layout tree, looking for the nearest node that provides this key
            while (layoutNode != null) {
                // The aggregate child kind set lets a whole layout node be skipped when none of
                // its modifier nodes match.
                if (layoutNode.nodes.head.aggregateChildKindSet and mask != 0) {
                    while (modifierNode != null) {
                        if (modifierNode.kindSet and mask != 0 && modifierNode is LocalConsumerNode) {
                            // The first match going upward wins, so nearer providers shadow
                            // farther ones.
                            if (modifierNode.provider.contains(this)) {
                                return modifierNode.provider.get(this)
                            }
                        }
                        modifierNode = modifierNode.parent
                    }
                }
                layoutNode = layoutNode.parent
                // Moving to the parent layout node restarts the inner walk from that node's tail.
                modifierNode = layoutNode?.nodes?.tail
            }
            return defaultFactory.invoke()
        }

    /**
     * Defaults to EmptyContext; implementers override it to supply values to the lookup above.
     */
    val provider: KeyValueStore
        get() = EmptyContext
}
