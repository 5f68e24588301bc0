package fr.lantabex.pulsar.gms.push

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.securpass.ui.validation.outband.ConfirmOperationOutbandActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J35, push messages: logged in, a SecurPass message that the app's messaging service receives shows its notification,
 * whose tap opens the confirmation of that operation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushMessageJobTest : SignedInJobTest() {
    @Test
    fun aSecurPassMessageShowsItsNotificationWhichOpensTheConfirmation() {
        StandIn.logIn()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(GmsMessagingService::class.java).create().get()
        val data = Bundle().apply {
            putString("RequestID", "T-1")
            putString("Title", "Validez votre virement")
            putString("Text", "Un virement de 120 EUR attend votre validation")
        }
        service.onMessageReceived(RemoteMessage(data))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(StandIn.waitUntil { notifications.allNotifications.isNotEmpty() })
        val notification = notifications.allNotifications.single()
        assertEquals("Validez votre virement", notification.extras.getString("android.title"))
        assertEquals("Un virement de 120 EUR attend votre validation", notification.extras.getString("android.text"))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(ConfirmOperationOutbandActivity::class.java.name, tap.component!!.className)
        assertEquals("T-1", tap.getStringExtra("SECURPASS_TRANSACTION_ID"))
        val confirmation = StandIn.open(ConfirmOperationOutbandActivity::class.java, tap)
        StandIn.draw(confirmation.window.decorView, "push-confirmation")
    }
}
