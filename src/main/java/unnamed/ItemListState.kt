/*
 * Wraps a node as a resolvable whose result is always reported as unresolved.
 */
package unnamed

class ItemListState(
        private val items: SelfNode
) : Resolvable {

    override val resolution: SelfNode
        get() = items
    /**
     * This is fixed at false even though a resolution value is available.
     */
    override val isResolved: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
