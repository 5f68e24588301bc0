package unnamed

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

private const val NOTIFICATION_PERMISSION_REQUEST = 1001

/** Asks the user for the permission to post notifications (Android 13 and later). */
fun Activity.requestNotificationPermission() {
    ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        NOTIFICATION_PERMISSION_REQUEST
    )
}
