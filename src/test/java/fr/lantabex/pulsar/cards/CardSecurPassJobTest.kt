package fr.lantabex.pulsar.cards

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.securpass.SecurPassSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wallet.WalletApp

/**
 * The digital card and secret code, the alert and the wallet enrolment, with SecurPass on this phone: the first card
 * shows its number, expiry and code from the server's online-payment information; the card in alert (the first
 * user's second one) shows its secret code (the server's PIN block, under keys the app unwraps with its own key pair); its
 * alert lists the operations from the server, and the customer's "it was me" is recorded by the server, which lifts the
 * alert; the third card's alert, answered before, shows that the answer was already sent; a wallet's request for the first card goes past the SecurPass check to the server's enrolment of its token, and
 * the wallet gets the approval back.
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
        // the first card's digital card: past the SecurPass check, its number, expiry and code from the server's online-payment
        // information, encrypted to the key the app sends
        StandIn.click(cards.window.decorView, cards.getString(R.string.lib_cartes_Flux2_DD_Title_Bar_Card_Details_VisualisationCarteDematerialisee))
        val digital = StandIn.next(cards)
        StandIn.show(digital, "securcard-1-digital-card", digital.getString(R.string.digital_card_display))
        digital.findViewById<View>(R.id.displayButton).performClick()
        StandIn.show(digital, "securcard-1-digital-card-shown", "4970 1012 3456 7890")
        // the expiry month as the app formats it (yyyyMM read as its first day), of the card's expiry in the server's state:
        // the seed's dates move with the day it is run on
        val expiry = card("4970101").path("expirationDate").asText()
        assertTrue(StandIn.text(digital.window.decorView).contains("01/${expiry.substring(5, 7)}/${expiry.substring(0, 4)}"))
        (digital as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(digital, cards)
        // the cards load again when their first load had not ended: the next card is there once they show, not their placeholder
        val carousel = cards.findViewById<ViewPager2>(R.id.cardsViewPager)
        assertTrue(StandIn.waitDrawn(cards.window.decorView) { carousel.adapter?.itemCount == 3 })
        cards.findViewById<View>(R.id.nextCardButton).performClick()
        val details = cards.getString(R.string.card_manage_action_card_details)
        StandIn.show(cards, "securcard-2-alerted-card", details)

        StandIn.click(cards.window.decorView, "Code secret")
        val secret = StandIn.next(cards)
        StandIn.show(secret, "securcard-3-secret-code", "8520")
        // the toggle hides the code; once hidden, a second tap shows it again
        val code = secret.findViewById<View>(R.id.codeSecret)
        secret.findViewById<View>(R.id.codeVisibilityToggle).performClick()
        assertTrue(StandIn.waitDrawn(secret.window.decorView) { StandIn.text(secret.window.decorView).contains(secret.getString(unnamed.R.string.secretCodeHiddenLabel)) })
        secret.findViewById<View>(R.id.codeVisibilityToggle).performClick()
        assertTrue(StandIn.waitDrawn(secret.window.decorView) { code.isShown })
        // hidden again, then a step-up the customer cancels: SecurPass is checked again and the code shows anew, on the same screen
        secret.findViewById<View>(R.id.codeVisibilityToggle).performClick()
        assertTrue(StandIn.waitDrawn(secret.window.decorView) { !code.isShown })
        (secret as unnamed.StepUpView).onStepUpResult(unnamed.UiState.Initial)
        assertTrue(StandIn.waitDrawn(secret.window.decorView) { secret.isFinishing || code.isShown })
        assertFalse(secret.isFinishing)
        (secret as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(secret, cards)

        cards.findViewById<View>(R.id.cardActionButton).performClick()
        val list = StandIn.next(cards)
        // the rows fade in as the list fills
        val row = { (StandIn.find(list.window.decorView) { it is TextView && it.text == "ELECTRO MADRID" }?.parent?.parent as? View) }
        assertTrue(StandIn.waitDrawn(list.window.decorView) { row()?.alpha == 1f })
        StandIn.show(list, "securcard-4-operations", "ELECTRO MADRID")
        list.findViewById<View>(R.id.retryButton).performClick()
        assertTrue(StandIn.waitUntil { synchronized(server.state) { card("4970102").path("status").path("code").asText() == "100" } })
        val confirmation = StandIn.next(list)
        StandIn.show(confirmation, "securcard-5-confirmation", "XXXX 4321")
        assertEquals("Confirmation", StandIn.titleBar(confirmation))
        // its operations once more from the confirmation: the rows, the loader gone
        StandIn.click(confirmation.window.decorView, "Voir les opérations")
        val operations = StandIn.next(confirmation)
        StandIn.show(operations, "securcard-5-operations", "ELECTRO MADRID")
        assertNull(StandIn.find(operations.window.decorView) { it.tag == "screen_loader" && it.isShown })
        (operations as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(operations, confirmation)
        // back on the cards, the third card's alert was answered elsewhere (the seed's alert in "03"): the app reads it and
        // shows that the answer was already sent, instead of the operations
        confirmation.findViewById<View>(R.id.cardFraudAlertConfirmationButton).performClick()
        val again = StandIn.next(confirmation)
        // the cards open again on the decided card, its menu drawn; the next one's alert was answered before
        StandIn.show(again, "securcard-6-cards-again", "Verrouiller temporairement")
        val pager = again.findViewById<ViewPager2>(R.id.cardsViewPager)
        assertTrue(StandIn.waitDrawn(again.window.decorView) { pager.currentItem == 1 })
        again.findViewById<View>(R.id.nextCardButton).performClick()
        assertTrue(StandIn.waitDrawn(again.window.decorView) { pager.currentItem == 2 })
        StandIn.show(again, "securcard-6-decided-card", details)
        again.findViewById<View>(R.id.cardActionButton).performClick()
        val sent = StandIn.next(StandIn.next(again))
        StandIn.show(sent, "securcard-7-decision-already-sent", sent.getString(R.string.card_fraud_decision_already_sent_title))

        // the wallet app starts the bank app with its ".a2a" request for the card ending in 7890; with SecurPass on this
        // phone the enrolment goes on: the server records the wallet's token (a token requestor id is a number) on the card
        val app = confirmation.application
        val request = Intent(WalletApp.ACTION).setPackage(app.packageName).putExtra(Intent.EXTRA_TEXT, WalletApp.payload("7890", "40010030273", 4711L))
        val resolved = app.packageManager.resolveActivity(request, 0)!!.activityInfo
        while (shadowOf(app).nextStartedActivity != null) Unit
        @Suppress("UNCHECKED_CAST")
        val start = StandIn.open(Class.forName(resolved.name) as Class<out Activity>, request.setClassName(resolved.packageName, resolved.name))
        val enrolment = StandIn.next(start)
        StandIn.show(enrolment, "securcard-8-wallet-card", "MARTIN CLAIRE")
        enrolment.findViewById<View>(R.id.actionButton).performClick()
        assertTrue(StandIn.waitUntil { synchronized(server.state) { card("4970101").path("walletTokens").path(0).path("tokenReferenceId").asText() == "4711" } })
        // the confirmation's loader ends its animation only while it is drawn (a vector animation runs once drawn)
        val done = enrolment.findViewById<View>(R.id.confirmAction)
        assertTrue(StandIn.waitDrawn(enrolment.window.decorView) { done.isShown })
        StandIn.show(enrolment, "securcard-9-wallet-enrolled", "XXXX 7890")
        done.performClick()
        assertTrue(StandIn.waitUntil { enrolment.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(enrolment).resultCode)
        assertTrue(WalletApp.approved(shadowOf(enrolment).resultIntent?.getStringExtra(WalletApp.RESPONSE)))
    }
}
