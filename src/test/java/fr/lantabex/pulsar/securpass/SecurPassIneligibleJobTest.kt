package fr.lantabex.pulsar.securpass

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.cards.sentCard
import fr.lantabex.pulsar.securpass.ui.ineligible.SecurPassIneligibleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** SecurPass, the ineligible case: a user whom the bank knows no mobile number of is told why SecurPass can't be had. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassIneligibleJobTest : SignedInJobTest() {
    @Test
    fun userWithoutMobileIsIneligible() {
        val ineligible = StandIn.next(SecurPassSession.open("2345678901", "55667788", "securpass-ineligible"))
        StandIn.show(ineligible, "securpass-ineligible", SecurPassSession.string(R.string.securpass_ineligibility_phone_missing_title))
        assertEquals(SecurPassIneligibleActivity::class.java, ineligible.javaClass)
    }
}

/**
 * SecurPass, locked: three wrong card numbers in the enrolment lock it for a day; while it lasts, the enrolment again
 * is refused, the right card number too, and the card sent for delivery's Continuer says SecurPass is unavailable.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassLockedJobTest : SignedInJobTest() {
    @Test
    fun threeWrongCardNumbersLockTheEnrolment() {
        server.state.root.with("parameters").with("Card").put("DisplayCardListMode", "ON")
        val home = SecurPassSession.open("6789012345", "99001122", "securpass-locked")
        val enrol = SecurPassSession.string(R.string.securpass_onboarding_enrol)
        val shown = { title: Int -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && SecurPassSession.string(title) in StandIn.text(it.window!!.decorView) }?.window?.decorView }
        fun cardCheck(): Activity {
            StandIn.show(home, "securpass-locked-home", enrol)
            SecurPassSession.tap(home, enrol)
            return StandIn.next(home).also { enrolment ->
                StandIn.waitUntil { enrolment.findViewById<View>(R.id.friendlyNameEditText) != null }
                enrolment.findViewById<TextView>(R.id.friendlyNameEditText).text = "Mobile de Luc"
                enrolment.findViewById<View>(R.id.friendlyNameConfirmButton).performClick()
                StandIn.waitUntil { enrolment.findViewById<ImageView>(R.id.cardImage)?.drawable != null }
            }
        }
        val first = cardCheck()
        for (left in listOf(2, 1, 0)) {
            SecurPassSession.type(first, "11112222")
            // every digit typed: the card is being checked, which the overlay says
            if (left == 2) StandIn.show(first, "securpass-locked-checking", SecurPassSession.string(R.string.pinCheckInProgress))
            if (left > 0) StandIn.waitUntil { first.findViewById<TextView>(R.id.wrongInputError).let { it.isShown && "reste $left" in it.text } }
        }
        assertTrue(StandIn.waitUntil { shown(R.string.securpass_locked_title) != null })
        StandIn.show(shown(R.string.securpass_locked_title)!!, "securpass-locked-1", "J'ai compris")
        StandIn.click(shown(R.string.securpass_locked_title)!!, "J'ai compris")
        StandIn.closed(first, home)
        // the enrolment again: the right card number (4970 6014 0010 1010) is refused while the lock lasts
        val again = cardCheck()
        SecurPassSession.type(again, "60140010")
        assertTrue(StandIn.waitUntil { shown(R.string.securpass_locked_title) != null })
        StandIn.show(shown(R.string.securpass_locked_title)!!, "securpass-locked-2-again")
        StandIn.click(shown(R.string.securpass_locked_title)!!, "J'ai compris")
        StandIn.closed(again, home)
        // the card sent for delivery: its Continuer, which needs SecurPass, says that it is unavailable
        val more = SecurPassSession.backToMore()
        StandIn.click(more.window.decorView, "Moyens de paiement")
        val methods = StandIn.next(more)
        StandIn.show(methods, "securpass-locked-payment-methods", "Mes cartes")
        StandIn.click(methods.window.decorView, "Mes cartes")
        val sent = sentCard(StandIn.next(StandIn.next(methods)))
        sent.findViewById<View>(R.id.cardActionButton).performClick()
        assertTrue(StandIn.waitUntil { shown(R.string.securpass_unavailable_title) != null })
        StandIn.show(shown(R.string.securpass_unavailable_title)!!, "securpass-locked-3-card", "Fermer")
    }
}
