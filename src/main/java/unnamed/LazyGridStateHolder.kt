/*
 * Holds one private state value of type j and exposes nothing.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.j

class LazyGridStateHolder(
    private val state: j
)
