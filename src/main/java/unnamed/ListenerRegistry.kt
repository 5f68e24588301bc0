/*
 * Keeps NewsEmitter listeners in a list and signals each one through emitEmpty.
 */
package unnamed

import java.util.ArrayList

internal class ListenerRegistry {
    private val listeners = ArrayList<NewsEmitter>()

    fun addListener(listener: NewsEmitter) {
        listeners.add(listener)
    }

    fun notifyListeners() {
        // Walks from the last added listener back to the first.
        for (i in listeners.indices.reversed()) {
            listeners[i].let { cb -> cb.emitEmpty() }
        }
    }

    fun removeListener(listener: NewsEmitter) {
        // If a listener was added twice, only its first entry is removed.
        listeners.remove(listener)
    }
}
