/*
 * Wraps an ObserverNode as an OwnerScope that stays valid only while the node is attached. The
 * shared onChangeAction tells the node that its observed reads changed, but it skips nodes that
 * are already detached.
 */
package unnamed

class NodeObserverWrapper(val observerNode: ObserverNode) : OwnerScope {

    companion object {

        val onChangeAction: (NodeObserverWrapper) -> Unit = ObserverRefreshAction

        object ObserverRefreshAction: (NodeObserverWrapper) -> Unit {
            override fun invoke(it: NodeObserverWrapper) {
                refreshObserver(it)
            }

            private fun refreshObserver(observer: NodeObserverWrapper) {
                if (observer.isValidOwnerScope())
                    observer.observerNode.onObservedReadsChanged()
            }
        }
    }

    override fun isValidOwnerScope(): Boolean =
        observerNode.node.isAttached()

}
