/*
 * Implements a doubly linked node whose next and prev links change through atomic compare-and-set
 * on field updaters instead of locks. A node is closed by swapping its null next link for the
 * token from getClosedToken. After that, getNext reports null just as for a tail, and remove
 * bridges the nearest alive neighbours across the node. Subclasses decide what isRemoved means.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
public abstract class LockFreeLinkedNode<N : LockFreeLinkedNode<N>>(prev: N?) {
    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    public companion object {
        private val nextUpdater: AtomicReferenceFieldUpdater<LockFreeLinkedNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeLinkedNode::class.java,
                Any::class.java,
                "_next"
            )

        private val prevUpdater: AtomicReferenceFieldUpdater<LockFreeLinkedNode<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(
                LockFreeLinkedNode::class.java,
                Any::class.java,
                "_prev"
            )
    }

    public abstract val isRemoved: Boolean

    public val isTail: Boolean
        get() = getNext() == null

    public fun getNext(): N? {
        val n = getNextRaw()
        // A closed node looks like a tail to callers, so isTail is also true once markRemoved has
        // succeeded.
        if (n === getClosedToken()) return null
        return n as N?
    }

    private fun getNextRaw(): Any? = nextUpdater.get(this)

    public fun getPrev(): N? = prevUpdater.get(this) as N?

    public fun clearPrev(): Unit = prevUpdater.lazySet(this, null)

    /**
     * Succeeds only while next is still null, so a node can be closed just once and only before a
     * successor is linked.
     */
    public fun markRemoved(): Boolean = nextUpdater.compareAndSet(this, null, getClosedToken())

    /**
     * Links the closest alive neighbours past this node; the tail is never unlinked.
     */
    public fun remove(): Unit {
        if (isTail) return
        // Repeats when the chosen successor or predecessor was removed meanwhile, since the links
        // just written may then point at a dead node.
        do {
            val p = findPrevAlive()
            val n = findNextAlive()
            while (true) {
                // Retries until n's prev is swapped; a null prev stays null, so n never gains a
                // predecessor it lacked.
                val np = prevUpdater.get(n)
                val newPrev = if (np == null) null else p
                if (prevUpdater.compareAndSet(n, np, newPrev)) break
            }
            p?.let { nextUpdater.set(it, n) }
        } while (n.isRemoved && !n.isTail || p != null && p.isRemoved)
    }

    private fun findNextAlive(): N {
        // The non-null assertion relies on the isTail check in remove; the loop stops at the last
        // node even if that node is removed.
        var n = getNext()!!
        while (n.isRemoved) {
            val retryN = n.getNext()
            if (retryN == null) break
            n = retryN
        }
        return n
    }

    private fun findPrevAlive(): N? {
        var p = getPrev()
        while (p != null && p.isRemoved) {
            // Walks back through removed nodes until an alive one or the start of the list.
            p = prevUpdater.get(p) as N?
        }
        return p
    }

    /**
     * Links a successor only while next is null; it fails once a successor is set or the node is
     * closed.
     */
    public fun initNext(next: N): Boolean = nextUpdater.compareAndSet(this, null, next)
}
