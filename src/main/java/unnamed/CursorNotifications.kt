package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri

object CursorNotifications {
    @JvmStatic
    fun getNotificationUris(cursor: Cursor): List<Uri>? {
        // Null when no notification URIs are set on the cursor.
        return cursor.notificationUris
    }

    @JvmStatic
    fun setNotificationUris(cursor: Cursor, cr: ContentResolver, uris: List<Uri>) {
        cursor.setNotificationUris(cr, uris)
    }
}
