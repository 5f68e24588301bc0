/*
 * Lock-free queue whose state is a chain of QueueCore objects reached through _cur. offer, poll
 * and close each work on the current core, and on certain results move _cur to cur.next() by
 * compare-and-set and loop again. A failed compare-and-set needs no handling because the next pass
 * rereads _cur.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal open class LockFreeQueue<E: Any> (singleConsumer: Boolean) {

    fun offer(element: E): Boolean {
        _cur@ while (true) {
            val cur = currentUpdater.get(this) as QueueCore<E>
            when (cur.add(element)) {
                // A result of 1 advances to the next core and retries, and 2 returns false without
                // adding.
                0 -> return true
                1 -> {
                    currentUpdater.compareAndSet(this, cur, cur.next())
                    continue@_cur
                }
                2 -> return false
            }
        }
    }

    fun size(): Int = (currentUpdater.get(this) as QueueCore<*>).size()


    fun close() {
        while (true) {
            val cur = currentUpdater.get(this) as QueueCore<*>
            if (cur.close()) return
            currentUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    fun poll(): E? {
        _cur@ while (true) {
            val cur = currentUpdater.get(this) as QueueCore<E>
            val result = cur.removeFirstOrNull()
            // The FROZEN sentinel makes poll move on to the next core; any other value, null
            // included, is returned.
            if (result != QueueCore.FROZEN) return result as E?
            currentUpdater.compareAndSet(this, cur, cur.next())
        }
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur") as AtomicReferenceFieldUpdater<Any, Any>
    }

    /**
     * AtomicReferenceFieldUpdater requires this field to be volatile; it starts as a QueueCore
     * built from 8 and singleConsumer.
     */
    @Volatile
    private var _cur: Any = QueueCore<E>(8, singleConsumer)

}
