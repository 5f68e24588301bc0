package unnamed

import kotlinx.coroutines.p
import kotlinx.coroutines.DisposableHandle

interface ChildCoroutineJob : DisposableHandle {

    /**
     * Receives the cancellation cause; the caller acts on the Boolean result.
     */
    fun onChildCancelled(cause: Throwable): Boolean

    /**
     * The parent of this child, or null when there is none.
     */
    val parent: p?
}
