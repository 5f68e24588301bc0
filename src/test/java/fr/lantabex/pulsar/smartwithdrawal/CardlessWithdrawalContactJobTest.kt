package fr.lantabex.pulsar.smartwithdrawal

import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.smartwithdrawal.ui.contact.SmartWithdrawalContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Cardless withdrawal for a user whom the server finds not eligible: the home leads to the contact screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardlessWithdrawalContactJobTest : SignedInJobTest() {
    @Test
    fun aUserNotEligibleIsSentToContact() {
        // the fourth seed user's cardless withdrawal status is 03, not eligible
        val synthesis = StandIn.logIn("4567890123", "77889900")
        val home = JobSession.fromPaymentMethods(synthesis, "Retrait sans carte")
        val contact = StandIn.next(home)
        assertTrue(contact is SmartWithdrawalContactActivity)
        StandIn.show(contact, "withdrawal-contact", "Valider")
        // its title bar (no title of its code: the app's name), with no arrow as its code asks
        assertEquals("Blue B2B", StandIn.titleBar(contact))
        StandIn.click(contact.window.decorView, "Valider")
        StandIn.waitUntil { contact.isFinishing }
    }
}
