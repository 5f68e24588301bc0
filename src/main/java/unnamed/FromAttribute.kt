/*
 * A ColorSource identified by a theme attribute resource id.
 */
package unnamed

import androidx.annotation.AttrRes

data class FromAttribute(@param:AttrRes val id: Int) : ColorSource()
