package fr.lantabex.pulsar.profilesdk

import android.app.Activity
import android.view.View
import android.widget.EditText
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.profilesdk.ui.media.email.help.EmailOperatoryModeActivity
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * E-mail update: after the log in of a user with no e-mail, the bank's interstitial asks for a professional one (this
 * app leaves that to the adviser); then the e-documents offer asks for one first: a malformed one shows the app's
 * message, a good one is kept by the server and names the address of the activated e-documents.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailUpdateJobTest : SignedInJobTest() {

    private fun open(from: Activity, text: String, name: String): Activity {
        StandIn.waitUntil { StandIn.draw(from.window.decorView, name); StandIn.text(from.window.decorView).contains(text) }
        StandIn.click(from.window.decorView, text)
        return StandIn.next(from)
    }

    @Test
    fun emailAskedByTheEDocumentsOfferIsKept() {
        val user = { server.state.root.path("users").path(2) }
        // after the password the pending interstitial asks for a professional e-mail: this app updates none itself
        // (its profile module enables no e-mail change), so the button leads to the operatory mode, and the
        // interstitial is acknowledged
        val onboarding = StandIn.onboarding("3456789012", "66778899")
        StandIn.show(onboarding, "email-1-interstitial", "Renseigner mon e-mail")
        StandIn.click(onboarding.window.decorView, "Renseigner mon e-mail")
        val operatoryMode = StandIn.next(onboarding)
        assertEquals(EmailOperatoryModeActivity::class.java, operatoryMode.javaClass)
        StandIn.show(operatoryMode, "email-1-operatory-mode", "Contactez votre conseiller")
        assertTrue(StandIn.waitUntil { synchronized(server.state) { user().path("interstitials").path(0).path("acknowledged").asBoolean() } })
        val synthesis = StandIn.next(StandIn.back(onboarding))
        val more = open(synthesis, "Plus", "email-2-synthesis")
        val hub = open(more, more.getString(R.string.extra_menu_documents_title), "email-3-more")
        assertEquals("Documents | Up", StandIn.titleBar(hub))
        val offer = open(hub, hub.getString(R.string.documents_digital_documents_title), "email-4-hub")
        StandIn.waitUntil { offer.findViewById<View>(R.id.interstitialContent).isShown }
        offer.findViewById<View>(R.id.primaryButton).performClick()
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.draw(dialog, "email-5-ask")
        StandIn.click(dialog, offer.getString(R.string.button_major_dialog))
        val update = StandIn.next(offer)
        assertEquals(EmailUpdateActivity::class.java, update.javaClass)

        val field = update.findViewById<EditText>(R.id.emailField)
        field.setText("louise.bernard@")
        StandIn.waitUntil { StandIn.text(update.window.decorView).contains(update.getString(R.string.email_invalid)) }
        StandIn.show(update, "email-6-malformed")
        field.setText("louise.bernard@bernard-conseil.fr")
        StandIn.waitUntil { update.findViewById<View>(R.id.validateButton).isEnabled }
        StandIn.show(update, "email-7-typed")
        update.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { StandIn.text(update.window.decorView).contains(update.getString(R.string.email_success_title)) }
        StandIn.show(update, "email-8-saved")
        assertFalse(update.findViewById<View>(R.id.toolbar).isShown)
        assertTrue(user().path("medias").any { it.path("reference").asText() == "louise.bernard@bernard-conseil.fr" })
        update.findViewById<View>(R.id.actionButton).performClick()

        val eula = StandIn.next(StandIn.back(update))
        eula.findViewById<View>(R.id.eulaCheckBox).performClick()
        eula.findViewById<View>(R.id.acceptButton).performClick()
        val activated = StandIn.next(eula)
        StandIn.show(activated, "email-9-activated", "@bernard-conseil.fr")
        assertTrue(user().path("edocuments").path("subscribed").asBoolean())
    }
}
