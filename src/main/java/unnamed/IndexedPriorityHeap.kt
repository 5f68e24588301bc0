package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A binary min-heap: each node is less than or equal to each of its children.
 * Every node keeps its heap and its index, so any node can be removed directly.
 */
internal open class IndexedPriorityHeap<T>
    where T:TemplateInterface, T:Comparable<T> {
    /**
     * Allocated on first add with 4 slots; doubles whenever it fills.
     */
    private var heap: Array<T?>? = null

    // Read and written only through sizeUpdater
    @Volatile
    private var _size: Int = 0

    var size: Int
        get() = sizeUpdater.get(this)
        private set(value) {
            sizeUpdater.set(this, value)
        }

    fun add(node: T) = synchronized(this) {
        node.setHeap(this)
        val a = ensureCapacity()
        val i = size
        size++
        a[i] = node
        node.setIndex(i)
        siftUp(i)
    }

    private fun ensureCapacity(): Array<T?> {
        var a = heap
        if (a == null) {
            // Typed as TemplateInterface because T's class is erased at runtime.
            a = arrayOfNulls<TemplateInterface>(4) as Array<T?>
            heap = a
        }  else {
            if (size >= a.size) {
                // E.g. 4 slots holding 4 nodes grow to 8.
                a = a.copyOf(size * 2)
                heap = a
            }
        }
        return a
    }

    private fun siftUp(index: Int) {
        var ci = index
        while (ci > 0) {
            val a = heap!!
            // Parent of index i is (i - 1) / 2, e.g. 5 and 6 both map to 2.
            val pi = (ci - 1) / 2
            if (a[pi]!! <= a[ci]!!) break
            swap(ci, pi)
            ci = pi
        }
    }

    private fun siftDown(index: Int) {
        var pi = index
        while (true) {
            val li = 2 * pi + 1 // left child index
            if (li >= size) break // node is a leaf
            val a = heap!!
            var si = li // the index of the smallest child
            val ri = li + 1 // right child index
            if (ri < size && a[ri]!! < a[li]!!) {
                si = ri
            }
            if (a[pi]!! <= a[si]!!) {
                break
            }
            swap(pi, si)
            pi = si
        }
    }

    private fun swap(i: Int, j: Int) {
        val a = heap!!
        val ni = a[j]!!
        val nj = a[i]!!
        a[i] = ni
        a[j] = nj
        ni.setIndex(i)
        nj.setIndex(j)
    }

    // To delete a node from the heap
    fun removeAt(i: Int): T {
        /*
        Remove the last element from the heap and point the specified element reference to it,
        then sift-down or sift-up this specified element, which can work in case of arbitrary removal.
        */
        val a = heap!!
        // Index size is now the last occupied slot, which ends up holding the removed node.
        size--
        if (i < size) {
            swap(i, size)
            val pi = (i - 1) / 2
            // The moved last node may be smaller than its new parent, so it sifts up instead.
            if (i > 0 && a[i]!! < a[pi]!!) {
                swap(i, pi)
                siftUp(pi)
            } else {
                siftDown(i)
            }
        }
        // After the swap, the requested node sits in the old last slot.
        val r = a[size]!!
        r.setHeap(null)
        // Null heap and index -1 mark the node as detached; remove() checks the heap.
        r.setIndex(-1)
        a[size] = null // free up
        return r
    }

    fun remove(node: T): Boolean {
        synchronized(this) {
            // Detached nodes report no heap, so removing one twice returns false.
            if (node.getHeap() == null)
                return false
            removeAt(node.getIndex())
            return true
        }
    }

    // Remove and get the root element of this heap. Returns null if this heap is empty.
    fun poll(): T? = synchronized(this) { if (size > 0) removeAt(0) else null }

    /**
     * Reads slot 0 without the lock; null when empty or never allocated.
     */
    fun peekUnsynchronized(): T? = heap?.get(0)

    fun peek(): T? = synchronized(this) { peekUnsynchronized() }

    // Returns true if this heap contains no elements.
    fun isEmpty(): Boolean = size == 0

    private companion object {
        /**
         * Gives atomic reads and writes of size through the volatile _size field.
         */
        private val sizeUpdater: AtomicIntegerFieldUpdater<IndexedPriorityHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(
                IndexedPriorityHeap::class.java,
                "_size"
            )
    }
}
