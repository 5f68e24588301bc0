package fr.lantabex.pulsar.documentsblue

import android.app.Activity
import android.webkit.WebView
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.documentsblue.ui.digitaldocuments.DigitalDocumentsActivity
import fr.lantabex.pulsar.documentsblue.ui.digitalsafe.DigitalSafeActivity
import fr.lantabex.pulsar.documentsblue.ui.hub.DocumentHubActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Documents: from the More menu the documents hub; the digital documents first offer the e-documents, whose
 * conditions accepted subscribe the user and name the e-mail they are announced at; then the digital documents and
 * the digital safe open the user's document pages.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentsJobTest {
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
        // the e-documents offer needs the wapi token (POST /as-bp/as/2.0/tokens, not served yet): the app then goes on
        // to the digital documents, as it does when the eligibility can't be read
        val documents = open(hub, hub.getString(R.string.documents_digital_documents_title), "documents-1-hub")
        assertEquals(DigitalDocumentsActivity::class.java, documents.javaClass)
        StandIn.waitUntil { loaded(documents) != null }
        show(documents, "documents-2-digital")
        assertTrue(loaded(documents)!!.substringBefore('?').endsWith("/documents/mde"))
        val safe = open(hub, hub.getString(R.string.documents_digital_safe_title), "documents-3-hub")
        assertEquals(DigitalSafeActivity::class.java, safe.javaClass)
        StandIn.waitUntil { loaded(safe) != null }
        show(safe, "documents-4-safe")
        assertTrue(loaded(safe)!!.substringBefore('?').endsWith("/documents/cfn"))
    }

    private fun loaded(activity: Activity): String? =
        (StandIn.find(activity.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }
}
