package fr.lantabex.pulsar.cards

import android.view.View
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J16, card fraud alerts: the second user's card is in alert; the cards screen shows it so, and the doubt-removal
 * link shows the alerted card from the server with the fraud centre to call.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardFraudAlertJobTest : SignedInJobTest() {
    @Test
    fun theAlertedCardIsShownWithItsAlert() {
        val synthesis = StandIn.logIn("2345678901", "55667788")
        synthesis.findViewById<View>(R.id.acho_menu_item_cards).performClick()
        val cards = StandIn.next(synthesis)
        val alert = cards.getString(R.string.cards_menu_alert_info)
        StandIn.waitUntil { StandIn.text(cards.window.decorView).contains(alert) }
        val shown = StandIn.show(cards, "fraud-1-cards")
        assertTrue(shown, shown.contains(alert) && shown.contains("XXXX 5678"))

        val doubt = JobSession.deepLink("ad.dpn.link.cardDoubtRemoval")
        assertTrue(StandIn.waitUntil { StandIn.text(doubt.window.decorView).contains(doubt.getString(R.string.doubt_removal_call_crc)) })
        StandIn.show(doubt, "fraud-2-doubt-removal")
        assertTrue(StandIn.text(doubt.window.decorView).contains("XXXX 5678"))
    }
}
