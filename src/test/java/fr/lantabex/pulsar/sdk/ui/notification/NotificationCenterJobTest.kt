package fr.lantabex.pulsar.sdk.ui.notification

import android.os.Looper
import android.view.View
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/**
 * The notification centre: logged in, the synthesis' bell opens the server's notifications of the last 31 days,
 * newest first; one tapped is read on the server and opens its request's detail; "mark all read" reads them all.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationCenterJobTest : SignedInJobTest() {
    @Test
    fun bellListsTheNotificationsAndReadsThem() {
        val synthesis = StandIn.logIn()
        StandIn.waitUntil { synthesis.findViewById<View>(R.id.iconNotification)?.isShown == true }
        synthesis.findViewById<View>(R.id.iconNotification).performClick()
        val center = StandIn.next(synthesis)
        // shown, the page marks them seen; "mark all read" reads them
        assertTrue(StandIn.waitUntil { StandIn.text(center.window.decorView).contains("Demande traitée") })
        assertEquals(listOf("02", "02", "03", "03"), statuses())
        // a load that goes well shows no error
        assertNotEquals(center.getString(R.string.generic_error), ShadowToast.getTextOfLatestToast())
        StandIn.draw(center.window.decorView, "notifications")
        // one tapped is read on the server, and its request's detail opens (the loan request that it names)
        StandIn.click(center.window.decorView, "Demande traitée")
        assertTrue(StandIn.waitUntil { statuses() == listOf("02", "03", "03", "03") })
        // (through a loader that finds where the request stands)
        val request = StandIn.next(StandIn.next(center))
        StandIn.show(request, "notification-request", "48 mois")
        request.finish()
        // back on the list, its reload's shimmer animates without end: frames only as the clock passes them
        ShadowChoreographer.setPaused(true)
        StandIn.closed(request, center)
        // the list, hidden while the detail was on top, shows again: a second notification (one already read) opens
        StandIn.click(center.window.decorView, "Bienvenue")
        val second = StandIn.next(center)
        StandIn.show(second, "notification-second")
        second.finish()
        StandIn.closed(second, center)
        // shown again, though its reload finds no more pages
        assertTrue(center.findViewById<View>(R.id.recyclerView).isShown)
        center.findViewById<View>(R.id.readButton).performClick()
        assertTrue(StandIn.waitUntil { statuses() == listOf("03", "03", "03", "03") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        StandIn.draw(center.window.decorView, "notifications-read")
    }

    private fun statuses() = synchronized(server.state) { server.state.root.path("users").path(0).path("notifications").map { it.path("status").asText() } }
}
