/*
 * Pools objects through weak references, so the garbage collector may reclaim idle ones; acquire
 * and release both sweep out collected references first.
 */
package unnamed

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class WeakRefPool<T> {

	private val stack = km5<Reference<T>>(arrayOfNulls(16), 0)
	private val queue = ReferenceQueue<T>()

	// Drops references whose referents have been collected.
	private fun drainQueue() {
		while (true) {
			val ref = queue.poll() ?: break
			stack.t(ref)
		}
	}

	fun acquire(): T? {
		drainQueue()

		while (stack.q()) {
			val ref = stack.v(stack.n() - 1)
			val res = ref.get()
			if (res != null) {
				return res
			}
		}

		// Null when no pooled reference still holds a live object.
		return null
	}

	fun release(element: T) {
		drainQueue()
		stack.c(WeakReference(element, queue))
	}
}
