package fr.lantabex.pulsar.cards

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.cards.ui.digitalcard.CardActivationActivity
import fr.lantabex.pulsar.cards.ui.manage.list.CardManageListActivity
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.securpass.SecurPassSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** The sixth seed user's card sent for delivery opened from the cards' list: opened from there, it first says that its actions are not available here. */
internal fun sentCard(list: Activity): Activity {
    StandIn.click(list.window.decorView, "XXXX 6060")
    val sent = StandIn.next(list)
    StandIn.waitUntil { StandIn.dialogs(sent).isNotEmpty() }
    StandIn.click(StandIn.dialogs(sent).single().dialog!!.window!!.decorView, "OK")
    return sent
}

/**
 * The cards' list mode: with the bank's list mode on, the sixth seed user's six cards (more than the list's
 * threshold of five) open from the payment methods as a list; its toolbar's arrow opens the card activation screen, whose
 * Terminer closes it back onto the list; the card sent for delivery opens on its status, to be activated, with its dates;
 * its Continuer, past SecurPass' enrolment on this phone, has the server activate it, and the card's page and the list then
 * show it active. Before that, with SecurPass on validation on another phone, Continuer's dialog says so and the card's
 * page is there again once it is closed; with SecurPass active there, Continuer goes and the card's page stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardListActivationJobTest : SignedInJobTest() {
    /** Logged out from the bottom bar's More and in again: the synthesis. */
    private fun logInAgain(screen: Activity): Activity {
        ShadowChoreographer.setPaused(false)
        while (shadowOf(screen.application).nextStartedActivity != null) Unit
        StandIn.click(screen.window.decorView, "Plus")
        val home = StandIn.logOut(StandIn.next(screen))
        return StandIn.next(StandIn.back(StandIn.next(StandIn.typePassword("6789012345", "99001122", home))))
    }

    @Test
    fun sixCardsShowAsAListWhoseArrowOpensTheActivation() {
        server.state.root.with("parameters").with("Card").put("DisplayCardListMode", "ON")
        // the user's SecurPass, on another phone, is on validation
        val other = server.state.user("6789012345").with("securPass").putArray("devices").addObject()
            .put("securPassId", "SP900").put("technicalId", "autre-mobile").put("status", "1")
        val synthesis = StandIn.logIn("6789012345", "99001122")
        val cards = JobSession.fromPaymentMethods(synthesis, "Mes cartes")
        var list = StandIn.next(cards)
        assertEquals(CardManageListActivity::class.java, list.javaClass)
        StandIn.show(list, "card-list-mode", "XXXX 6060")
        val toolbar = StandIn.find(list.window.decorView) { it is Toolbar && it.isShown } as Toolbar
        StandIn.find(toolbar) { it is ImageButton }!!.performClick()
        val activation = StandIn.next(list)
        assertEquals(CardActivationActivity::class.java, activation.javaClass)
        val root = activation.window.decorView
        assertTrue(StandIn.waitDrawn(root) { "Votre demande d'activation est enregistrée" in ComposeScreen.text(root) })
        StandIn.show(activation, "card-activation")
        ComposeScreen.click(root, "Terminer")
        // the list comes back with its six cards
        StandIn.show(StandIn.closed(activation, list), "card-list-mode-again", "XXXX 6060")
        // the card sent for delivery opens on its status, to be activated, with its shipping message and dates
        var sent = sentCard(list)
        assertTrue("Votre carte vous sera envoyée par courrier." in StandIn.show(sent, "card-sent", "Carte expédiée le "))
        // the box under its dates speaks of the card's information while it travels
        StandIn.show(sent, "card-sent-info", "Informations de votre carte | Votre carte est en route")
        // Continuer activates it, once SecurPass is on this phone: on validation elsewhere, the dialog says so, and closed,
        // the card's page is there again
        ShadowChoreographer.setPaused(true)
        sent.findViewById<View>(R.id.cardActionButton).performClick()
        StandIn.waitUntil { StandIn.dialogs(sent).isNotEmpty() }
        StandIn.click(StandIn.dialogs(sent).single().dialog!!.window!!.decorView, "Fermer")
        StandIn.show(sent, "card-sent-securpass-on-validation", "Carte expédiée le ")
        // active on the other phone (read at the next log in): Continuer goes, the card's page stays
        other.put("status", "0")
        list = StandIn.next(JobSession.fromPaymentMethods(logInAgain(sent), "Mes cartes"))
        sent = sentCard(list)
        ShadowChoreographer.setPaused(true)
        sent.findViewById<View>(R.id.cardActionButton).performClick()
        assertTrue(StandIn.waitUntil { !sent.findViewById<View>(R.id.cardActionButtonContainer).isShown })
        StandIn.show(sent, "card-sent-securpass-elsewhere", "Carte expédiée le ")
        // with none (the other phone's SecurPass removed), Continuer leads to SecurPass' enrolment on this phone first
        server.state.user("6789012345").with("securPass").putArray("devices")
        list = StandIn.next(JobSession.fromPaymentMethods(logInAgain(sent), "Mes cartes"))
        sent = sentCard(list)
        ShadowChoreographer.setPaused(true)
        sent.findViewById<View>(R.id.cardActionButton).performClick()
        // opened from the list, the card screen is started a second time, before or after what Continuer starts: not opened
        val again = { shadowOf(sent).peekNextStartedActivity()?.component?.className == sent.javaClass.name }
        StandIn.waitUntil { while (again()) shadowOf(sent).nextStartedActivity; shadowOf(sent).peekNextStartedActivity() != null }
        val home = StandIn.next(sent)
        while (shadowOf(home.application).nextStartedActivity != null) Unit
        StandIn.show(home, "card-activation-securpass", SecurPassSession.string(R.string.securpass_onboarding_enrol))
        SecurPassSession.tap(home, SecurPassSession.string(R.string.securpass_onboarding_enrol))
        val enrolment = StandIn.next(home)
        StandIn.waitUntil { enrolment.findViewById<View>(R.id.friendlyNameEditText) != null }
        enrolment.findViewById<TextView>(R.id.friendlyNameEditText).text = "Mobile de Luc"
        enrolment.findViewById<View>(R.id.friendlyNameConfirmButton).performClick()
        // the middle digits of the user's first card (4970 6014 0010 1010), then the SMS code and a PIN twice
        StandIn.waitUntil { enrolment.findViewById<ImageView>(R.id.cardImage)?.drawable != null }
        SecurPassSession.type(enrolment, "60140010")
        StandIn.waitUntil { "•• 19" in StandIn.text(enrolment.window.decorView) }
        enrolment.findViewById<TextView>(R.id.otpCodeInput).text = server.state.user("6789012345").path("securPass").path("sms").last().asText()
        StandIn.waitUntil { SecurPassSession.string(R.string.pinCreationTitle) in StandIn.text(enrolment.window.decorView) }
        SecurPassSession.typeOn(enrolment, "2580", "card-activation-securpass-pin", SecurPassSession.string(R.string.pinConfirmationTitle))
        SecurPassSession.type(enrolment, "2580")
        StandIn.waitUntil { enrolment.findViewById<View>(R.id.biometricAfterLater) != null }
        enrolment.findViewById<View>(R.id.biometricAfterLater).performClick()
        StandIn.waitUntil { enrolment.findViewById<TextView>(R.id.confirmationTitle)?.text?.isNotEmpty() == true }
        enrolment.findViewById<View>(R.id.confirmButton).performClick()
        val notification = StandIn.next(enrolment)
        notification.findViewById<View>(R.id.secondButton).performClick()
        // back on the card, its page is read again and shows its dates; Continuer: the server activates it, the app says so
        StandIn.show(StandIn.closed(notification, sent), "card-sent-again", "Carte expédiée le ")
        sent.findViewById<View>(R.id.cardActionButton).performClick()
        val activated = StandIn.next(sent)
        assertTrue(StandIn.waitDrawn(activated.window.decorView) { "Votre demande d'activation est enregistrée" in ComposeScreen.text(activated.window.decorView) })
        StandIn.show(activated, "card-activated")
        assertEquals("100", server.state.user("6789012345").path("cards").last().path("status").path("code").asText())
        ComposeScreen.click(activated.window.decorView, "Terminer")
        // back on the card, its page is read again: the card is active, its actions offered
        StandIn.show(StandIn.closed(activated, sent), "card-activated-page", "Verrouiller temporairement")
        // the list, back, reads the cards again: the card is active
        (sent as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue("A activer" !in StandIn.show(StandIn.closed(sent, list), "card-list-activated", "XXXX 6060"))
    }
}
