package fr.lantabex.pulsar.cards

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.cards.ui.digitalcard.CardActivationActivity
import fr.lantabex.pulsar.cards.ui.manage.list.CardManageListActivity
import fr.lantabex.pulsar.directdebit.JobSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * J15, the cards' list mode: with the bank's list mode on, the sixth seed user's six cards (more than the list's
 * threshold of five) open from the payment methods as a list; its toolbar's arrow opens the card activation screen, whose
 * Terminer closes it back onto the list; the card sent for delivery opens on its status, to be activated.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardListActivationJobTest : SignedInJobTest() {
    @Test
    fun sixCardsShowAsAListWhoseArrowOpensTheActivation() {
        server.state.root.with("parameters").with("Card").put("DisplayCardListMode", "ON")
        val synthesis = StandIn.logIn("6789012345", "99001122")
        val cards = JobSession.fromPaymentMethods(synthesis, "Mes cartes")
        val list = StandIn.next(cards)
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
        // the card sent for delivery opens on its status, to be activated, with its shipping message
        StandIn.click(list.window.decorView, "XXXX 6060")
        assertTrue("Votre carte vous sera envoyée par courrier." in StandIn.show(StandIn.next(list), "card-sent", "A activer"))
    }
}
