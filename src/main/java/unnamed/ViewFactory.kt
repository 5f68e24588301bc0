package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Creates a view for the given [parent], or returns null.
 */
fun interface ViewFactory {
    /**
     * A fun interface, so a lambda can implement it. Null means no view.
     */
    fun createView(parent: ViewGroup): View?
}
