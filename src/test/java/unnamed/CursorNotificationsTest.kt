package unnamed

import android.app.Application
import android.database.MatrixCursor
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cursor's notification URIs: none set reads as null, set ones read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CursorNotificationsTest {

    @Test
    fun noUrisReadAsNullSetOnesReadBack() {
        val cursor = MatrixCursor(arrayOf("id"))
        assertNull(CursorNotifications.getNotificationUris(cursor))
        val uris = listOf(android.net.Uri.parse("content://accounts/1"))
        CursorNotifications.setNotificationUris(cursor, ApplicationProvider.getApplicationContext<Application>().contentResolver, uris)
        assertEquals(uris, CursorNotifications.getNotificationUris(cursor))
    }
}
