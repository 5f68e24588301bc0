package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): List<Uri> {
        // The !! throws NullPointerException when the cursor returns null instead of a list.
        return cursor.notificationUris!!
    }

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }
}
