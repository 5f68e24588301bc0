/*
 * Sets the extra data keys an accessibility node advertises, passing the list through.
 */
package unnamed

import android.view.accessibility.AccessibilityNodeInfo

object AccessibilityHelper {

    fun setExtraData(node: AccessibilityNodeInfo, data: List<String>) {
        node.setAvailableExtraData(data)
    }
}
