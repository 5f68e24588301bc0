/*
 * Single-method callback through which an implementer receives a Context.
 */
package unnamed

import android.content.Context

interface ContextListener {
    fun onContextReady(context: Context)
}
