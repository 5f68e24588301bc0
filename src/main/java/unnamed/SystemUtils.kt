/*
 * Static wrappers that read a cursor's notification URI and the ActivityManager's low-RAM device
 * flag.
 */
package unnamed

import android.app.ActivityManager
import android.database.Cursor
import android.net.Uri

object SystemUtils {

    @ReadOnlyMarker
    @JvmStatic
    fun getNotificationUri(cursor: Cursor): Uri = cursor.notificationUri

    @ReadOnlyMarker
    @JvmStatic
    fun isLowRamDevice(activityManager: ActivityManager): Boolean = activityManager.isLowRamDevice

}
