/*
 * Exposes the map a view keeps from attribute ids to source resource ids.
 */
package unnamed

import android.view.View

object AttributeSourceResolver {
    fun resolveAttributeSourceMap(view: View): Map<Int, Int> =
        view.getAttributeSourceResourceMap()
}
