package fr.lantabex.pulsar.profilesdk

import android.app.Activity
import android.view.View
import android.widget.EditText
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.profilesdk.ui.media.email.help.EmailOperatoryModeActivity
import fr.lantabex.pulsar.profilesdk.ui.media.email.main.EmailUpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * E-mail update: a user with no e-mail is asked after log-in for a professional one (the interstitial, which leads to
 * how to give it); then the e-documents offer asks for an e-mail first: a malformed one shows the app's message, a
 * good one is kept by the server and names the address of the activated e-documents.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailUpdateJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    private fun show(activity: Activity, name: String) {
        StandIn.draw(activity.window.decorView, name)
        println("SCREEN $name: " + activity.javaClass.name + " :: " + StandIn.text(activity.window.decorView))
    }

    private fun open(from: Activity, text: String, name: String): Activity {
        StandIn.waitUntil { StandIn.draw(from.window.decorView, name); StandIn.text(from.window.decorView).contains(text) }
        StandIn.click(from.window.decorView, text)
        return StandIn.next(from)
    }

    @Test
    fun emailAskedAfterLogInIsGivenForTheEDocuments() {
        val user = { server.state.root.path("users").path(1) }
        val onboarding = StandIn.onboarding("2345678901", "55667788")
        StandIn.waitUntil { onboarding.findViewById<View>(R.id.leftAction)?.isShown == true }
        show(onboarding, "email-0-interstitial")
        onboarding.findViewById<View>(R.id.leftAction).performClick()
        val help = StandIn.next(onboarding)
        assertEquals(EmailOperatoryModeActivity::class.java, help.javaClass)
        show(help, "email-1-help")
        StandIn.waitUntil { user().path("interstitials").path(0).path("acknowledged").asBoolean() }
        help.finish()
        val synthesis = StandIn.next(StandIn.back(onboarding))

        val more = open(synthesis, "Plus", "email-2-synthesis")
        val hub = open(more, more.getString(R.string.extra_menu_documents_title), "email-3-more")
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
        field.setText("paul.durand@")
        StandIn.waitUntil { StandIn.text(update.window.decorView).contains(update.getString(R.string.email_invalid)) }
        show(update, "email-6-malformed")
        field.setText("paul.durand@durand-conseil.fr")
        StandIn.waitUntil { update.findViewById<View>(R.id.validateButton).isEnabled }
        show(update, "email-7-typed")
        update.findViewById<View>(R.id.validateButton).performClick()
        StandIn.waitUntil { StandIn.text(update.window.decorView).contains(update.getString(R.string.email_success_title)) }
        show(update, "email-8-saved")
        assertTrue(user().path("medias").any { it.path("reference").asText() == "paul.durand@durand-conseil.fr" })
        update.findViewById<View>(R.id.actionButton).performClick()

        val eula = StandIn.next(StandIn.back(update))
        eula.findViewById<View>(R.id.eulaCheckBox).performClick()
        eula.findViewById<View>(R.id.acceptButton).performClick()
        val activated = StandIn.next(eula)
        StandIn.waitUntil { activated.findViewById<View>(R.id.closeButton)?.isShown == true }
        show(activated, "email-9-activated")
        assertTrue(user().path("edocuments").path("subscribed").asBoolean())
    }
}
