package fr.lantabex.pulsar.documentsblue

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.documentsblue.ui.activated.DocumentsBlueActivatedActivity
import fr.lantabex.pulsar.documentsblue.ui.digitaldocuments.DigitalDocumentsActivity
import fr.lantabex.pulsar.documentsblue.ui.digitalsafe.DigitalSafeActivity
import fr.lantabex.pulsar.documentsblue.ui.eula.DocumentsBlueEulaActivity
import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubActivity
import fr.lantabex.pulsar.documentsblue.ui.interstitial.DocumentInterstitialActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.WebAppBridge

/**
 * Documents: from the More menu the documents hub; the digital documents first offer the e-documents, whose
 * conditions accepted subscribe the user and name the e-mail they are announced at; then the digital documents and
 * the digital safe open the user's document pages; the subscription kept, the digital documents open with no offer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsJobTest : SignedInJobTest() {

    /** Draws the screen at phone size (a list lays out the rows that fit), then opens its entry that shows text. */
    private fun open(from: Activity, text: String, name: String): Activity {
        StandIn.waitUntil { StandIn.draw(from.window.decorView, name); StandIn.text(from.window.decorView).contains(text) }
        StandIn.click(from.window.decorView, text)
        return StandIn.next(from)
    }

    @Test
    fun hubOpensTheDocumentPages() {
        val more = open(StandIn.logIn(), "Plus", "documents-0-synthesis")
        val hub = open(more, more.getString(R.string.extra_menu_documents_title), "documents-0-more")
        assertEquals(DocumentHubActivity::class.java, hub.javaClass)
        // the user, eligible and not subscribed, is first offered the e-documents; the offer goes on to their
        // conditions, whose acceptance subscribes the user and names the e-mail the documents are announced at
        val offer = open(hub, hub.getString(R.string.documents_digital_documents_title), "documents-1-hub")
        assertEquals(DocumentInterstitialActivity::class.java, offer.javaClass)
        StandIn.waitUntil { offer.findViewById<View>(R.id.interstitialContent).isShown }
        StandIn.show(offer, "documents-2-offer")
        offer.findViewById<View>(R.id.primaryButton).performClick()
        val eula = StandIn.next(offer)
        assertEquals(DocumentsBlueEulaActivity::class.java, eula.javaClass)
        val accept = eula.findViewById<CheckBox>(R.id.eulaCheckBox)
        // Valider waits for the ticked box
        StandIn.show(eula, "documents-3-eula-unticked")
        assertEquals("Conditions d'utilisation | Up", StandIn.titleBar(eula))
        assertFalse(eula.findViewById<View>(R.id.acceptButton).isEnabled)
        accept.performClick()
        StandIn.waitUntil { accept.isChecked }
        accept.jumpDrawablesToCurrentState() // the box's check animation, ended
        StandIn.show(eula, "documents-3-eula")
        assertTrue(eula.findViewById<View>(R.id.acceptButton).isEnabled)
        eula.findViewById<View>(R.id.acceptButton).performClick()
        val activated = StandIn.next(eula)
        assertEquals(DocumentsBlueActivatedActivity::class.java, activated.javaClass)
        StandIn.show(activated, "documents-4-activated")
        assertTrue(server.state.root.path("users").path(0).path("edocuments").path("subscribed").asBoolean())
        activated.findViewById<View>(R.id.closeButton).performClick()
        val documents = StandIn.next(StandIn.back(activated))
        assertEquals(DigitalDocumentsActivity::class.java, documents.javaClass)
        StandIn.waitUntil { loaded(documents) != null }
        StandIn.show(documents, "documents-5-digital")
        assertTrue(loaded(documents)!!.substringBefore('?').endsWith("/documents/mde"))
        val safe = open(hub, hub.getString(R.string.documents_digital_safe_title), "documents-6-hub")
        assertEquals(DigitalSafeActivity::class.java, safe.javaClass)
        StandIn.waitUntil { loaded(safe) != null }
        StandIn.show(safe, "documents-7-safe")
        assertTrue(loaded(safe)!!.substringBefore('?').endsWith("/documents/cfn"))
        // a document the page hands over as a data URL, of a type whose name holds a dot and a dash, is saved as sent and opened
        val page = StandIn.find(safe.window.decorView) { it is WebView } as WebView
        (shadowOf(page).getJavascriptInterface("androidBridge") as WebAppBridge).handleBlobData("data:application/vnd.ms-excel;base64,UEsDBA==")
        val viewer = shadowOf(safe).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/vnd.ms-excel", viewer.type)
        assertArrayEquals(byteArrayOf(0x50, 0x4B, 3, 4), safe.filesDir.listFiles()!!.single { it.name.startsWith("tmp_") }.readBytes())
        // asked for the session's token, the page's script is handed the back link and the token as strings
        (shadowOf(page).getJavascriptInterface("androidBridge") as WebAppBridge).getAccessToken()
        assertTrue(StandIn.waitUntil { shadowOf(page).lastLoadedUrl.startsWith("javascript:") })
        val script = shadowOf(page).lastLoadedUrl
        assertTrue(script, Regex("javascript:setAccessTokenFromWebview\\((null|\"[^\"]*\"), \"[^\"]+\"\\)").matches(script))
        // the subscription is kept: back on the hub, the digital documents open with no offer
        safe.onBackPressed()
        StandIn.closed(safe, hub)
        val again = open(hub, hub.getString(R.string.documents_digital_documents_title), "documents-8-hub")
        assertEquals(DigitalDocumentsActivity::class.java, again.javaClass)
        StandIn.waitUntil { loaded(again) != null }
        StandIn.show(again, "documents-9-digital-again")
        // the RIBs: both current accounts listed, each opening its own RIB
        again.onBackPressed()
        StandIn.closed(again, hub)
        val ribs = open(hub, hub.getString(R.string.documents_rib_iban_title), "documents-10-hub")
        StandIn.show(ribs, "documents-11-ribs", "+3\u202F870,20 €")
        for ((account, iban) in listOf("+12\u202F450,35 €" to "FR7610001000010001080101012", "+3\u202F870,20 €" to "FR7610001000010001080105056")) {
            StandIn.click(ribs.window.decorView, account)
            val rib = StandIn.next(ribs)
            StandIn.show(rib, "documents-12-rib", iban)
            rib.onBackPressed()
            StandIn.closed(rib, ribs)
        }
    }

    private fun loaded(activity: Activity): String? =
        (StandIn.find(activity.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }
}
