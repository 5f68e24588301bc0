package fr.lantabex.pulsar.cards

import android.view.View
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.securpass.SecurPassSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J15's secret code and J16's alert, with SecurPass on this phone: the card in alert (the first user's second one) shows
 * its secret code (the server's PIN block, under keys the app unwraps with its own key pair); its alert lists the
 * operations from the server, and the customer's "it was me" is recorded by the server, which lifts the alert.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardSecurPassJobTest : SignedInJobTest() {
    private fun card(id: String) = server.state.user("1234567890").path("cards").first { it.path("id").asText() == id }

    @Test
    fun theSecretCodeIsShownAndTheAlertDecided() {
        SecurPassSession.enrol(server)
        val cards = JobSession.deepLink("ad.dpn.link.card")
        // the link's task stack put the synthesis under the cards: unopened, it is not what the card screen starts
        while (shadowOf(cards.application).nextStartedActivity != null) Unit
        StandIn.show(cards, "securcard-1-cards", "XXXX 7890")
        cards.findViewById<View>(R.id.nextCardButton).performClick()
        val details = cards.getString(R.string.card_manage_action_card_details)
        StandIn.show(cards, "securcard-2-alerted-card", details)

        StandIn.click(cards.window.decorView, "Code secret")
        val secret = StandIn.next(cards)
        StandIn.show(secret, "securcard-3-secret-code", "8520")
        (secret as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(secret, cards)

        cards.findViewById<View>(R.id.cardActionButton).performClick()
        val list = StandIn.next(cards)
        // the rows fade in as the list fills
        val row = { (StandIn.find(list.window.decorView) { it is TextView && it.text == "ELECTRO MADRID" }?.parent?.parent as? View) }
        assertTrue(StandIn.waitDrawn(list.window.decorView) { row()?.alpha == 1f })
        StandIn.show(list, "securcard-4-operations", "ELECTRO MADRID")
        list.findViewById<View>(R.id.retryButton).performClick()
        assertTrue(StandIn.waitUntil { card("4970102").path("status").path("code").asText() == "100" })
        val confirmation = StandIn.next(list)
        StandIn.show(confirmation, "securcard-5-confirmation", "XXXX 4321")
    }
}
