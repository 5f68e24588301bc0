package fr.lantabex.pulsar.cards

import android.view.View
import com.fasterxml.jackson.databind.node.ObjectNode
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.cards.ui.manage.CardManageActivity
import fr.lantabex.pulsar.securpass.SecurPassSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Card fraud alerts: the second user's card is in alert; the cards screen shows it so, and the doubt-removal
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

/**
 * The way to the alert with SecurPass enrolled on this phone: the card link's second card (4970102, in alert), its
 * action once bound to it, its operations closed; the signal screen that follows, returned (drawn as [name]-N).
 */
private fun alertSignal(server: bankserver.Server, name: String): android.app.Activity {
    SecurPassSession.enrol(server)
    val cards = JobSession.deepLink("ad.dpn.link.card")
    while (shadowOf(cards.application).nextStartedActivity != null) Unit
    StandIn.show(cards, "$name-3-cards", "XXXX 7890")
    cards.findViewById<View>(R.id.nextCardButton).performClick()
    StandIn.show(cards, "$name-3-alerted-card", cards.getString(R.string.card_manage_action_card_details))
    cards.findViewById<View>(R.id.cardActionButton).performClick()
    val list = StandIn.next(cards)
    StandIn.show(list, "$name-4-operations", "ELECTRO MADRID")
    list.findViewById<View>(R.id.closeButton).performClick()
    return StandIn.next(list)
}

/**
 * The fraud alert with SecurPass on this phone: the alerted card's operations are not the customer's, the card kept limited; the server
 * records the decision, the card limited, and the app ends on the cards (no earlier action of theirs started anew).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardFraudDecisionJobTest : SignedInJobTest() {
    @Test
    fun theUnrecognisedOperationsEndOnTheDecision() {
        // the bank lets a card in alert be kept, limited
        (server.state.root.path("parameters").path("Card") as ObjectNode).put("KeepLimitedCard", "ON")
        val signal = alertSignal(server, "fraud")
        StandIn.show(signal, "fraud-5-signal", signal.getString(R.string.card_fraud_signal_keep_action))
        assertEquals("Blue B2B | Up", StandIn.titleBar(signal))
        StandIn.click(signal.window.decorView, signal.getString(R.string.card_fraud_signal_keep_action))
        // the sheet confirms a card kept, its use limited
        StandIn.show(ShadowDialog.getLatestDialog().window!!.decorView, "fraud-5-keep-sheet", "son utilisation sera limitée")
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, signal.getString(R.string.card_fraud_modal_confirm))
        val alert = server.state.user("1234567890").path("cardFraudAlerts").first { it.path("cardId").asText() == "4970102" }
        assertTrue(StandIn.waitUntil { synchronized(server.state) { alert.has("decision") } })
        val decided = StandIn.next(signal)
        assertEquals(CardManageActivity::class.java, decided.javaClass)
        // the card kept, limited (no longer in alert, which the cards would read as unavailable), the cards shown again
        assertEquals("120", server.state.user("1234567890").path("cards").first { it.path("id").asText() == "4970102" }.path("status").path("code").asText())
        StandIn.show(decided, "fraud-6-decided", "Verrouiller temporairement")
        assertNull(shadowOf(decided).nextStartedActivity)
    }
}

/**
 * The fraud alert with SecurPass on this phone, the card opposed: the alerted card's operations are not the customer's, who opposes
 * it for a reason of their own (lost); the server records the decision, and the card keeps the reason they gave, which its
 * page tells.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardFraudOppositionJobTest : SignedInJobTest() {
    @Test
    fun theCardOpposedFromItsAlertKeepsTheReasonGiven() {
        val signal = alertSignal(server, "fraud-opposition")
        StandIn.show(signal, "fraud-opposition-5-signal", signal.getString(R.string.card_fraud_signal_opposition_action))
        signal.findViewById<View>(R.id.oppositionButton).performClick()
        val blocking = StandIn.next(signal)
        StandIn.waitUntil { blocking.findViewById<View>(R.id.loss_optionButton)?.isShown == true }
        blocking.findViewById<View>(R.id.loss_optionButton).performClick()
        StandIn.show(blocking, "fraud-opposition-6-reason", "J'ai perdu ma carte")
        blocking.findViewById<View>(R.id.actionButton).performClick()
        StandIn.waitUntil { blocking.findViewById<View>(R.id.confirmButton)?.isShown == true }
        StandIn.show(blocking, "fraud-opposition-7-confirm", "elle a été perdue")
        blocking.findViewById<View>(R.id.confirmButton).performClick()
        // the opposition, then the decision on the alert: the card opposed, for the loss ("03") that the customer chose
        val alert = server.state.user("1234567890").path("cardFraudAlerts").first { it.path("cardId").asText() == "4970102" }
        assertTrue(StandIn.waitUntil { synchronized(server.state) { alert.has("decision") } })
        val card = server.state.user("1234567890").path("cards").first { it.path("id").asText() == "4970102" }
        assertEquals("200" to "03", card.path("status").path("code").asText() to card.path("blockedReason").asText())
        // past the result and the offer of a new card (later), the card's page tells that reason
        val done = blocking.getString(R.string.st_card_action_block_check_hsitory)
        StandIn.waitDrawn(blocking.window.decorView) { StandIn.text(blocking.window.decorView).contains(done) }
        StandIn.click(blocking.window.decorView, done)
        StandIn.waitUntil { blocking.findViewById<View>(R.id.secondaryAction)?.isShown == true }
        blocking.findViewById<View>(R.id.secondaryAction).performClick()
        StandIn.show(StandIn.next(blocking), "fraud-opposition-8-card", "Motif de l'opposition : perte")
    }
}
