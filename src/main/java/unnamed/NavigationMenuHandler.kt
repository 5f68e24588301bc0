/*
 * Contract mapping menu items to activity classes and menu ids, and handling and allowing their
 * selection.
 */
package unnamed

import android.app.Activity
import android.view.MenuItem

interface NavigationMenuHandler {
    fun handleMenuItem(item: MenuItem): Boolean
    fun getActivityClass(item: MenuItem): Class<out Activity>?
    fun canSelectItem(item: MenuItem): Boolean
    fun getMenuId(activityClass: Class<out Activity>): Int
}
