/*
 * Keeps one value per thread id in a LongObjectMap held by an AtomicReference. Writers take a
 * lock, while get reads the current map without locking.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ThreadLocalValue<T> {

    private val store: AtomicReference<LongObjectMap> = AtomicReference(EmptyStorage.empty)
    private val lock = Any()

    fun set(value: T?) {
        val id = Thread.currentThread().id
        synchronized(lock) {
            val rd = store.get()
            // When replaceValue returns false, the map returned by put becomes the stored map.
            if (!rd.replaceValue(id, value)) {
                store.set(rd.put(id, value))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun get(): T? {
        val id = Thread.currentThread().id
        return store.get().get(id) as T?
    }
}
