package unnamed

/**
 * A node that is always resolved and resolves to itself.
 */
internal class SelfNode : NotCancelableDelegate(), Resolvable {
    override fun isResolved(): Boolean = true
    /**
     * Returns this same instance, so resolution never yields another node.
     */
    override fun getResolution(): SelfNode = this
    override fun toString(): String = super.toString()
}
