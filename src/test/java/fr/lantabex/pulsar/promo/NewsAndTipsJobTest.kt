package fr.lantabex.pulsar.promo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.login.ui.startup.StartUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

/**
 * The web screens: logged in, the More menu's referral and loyalty programme open their partners' pages, posted at
 * the addresses of their settings with a rerouting token from the server;
 * the news deep link opens the promo server's news and tips, and a news item's button opens its page in the app's web
 * screen, at the address the promo server gives.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PostingWebView::class])
class NewsAndTipsJobTest : SignedInJobTest() {
    /** A More menu entry's partner page: posted at the address of its setting with the server's rerouting token. */
    private fun partnerPage(more: Activity, entry: Int, product: String, path: String, name: String) {
        StandIn.click(more.window.decorView, more.getString(entry))
        val partner = StandIn.next(more)
        assertTrue(StandIn.waitUntil { StandIn.find(partner.window.decorView) { it is WebView } != null })
        val page = Shadow.extract<PostingWebView>(StandIn.find(partner.window.decorView) { it is WebView })
        assertTrue(StandIn.waitUntil { page.posted != null })
        StandIn.draw(partner.window.decorView, name)
        val token = server.state.root.path("users").path(0).path("reroutingTokens").last()
        assertEquals(product, token.path("product").asText())
        assertEquals(path, Uri.parse(page.posted!!.first).path)
        assertEquals("userdata=" + token.path("token").asText(), page.posted!!.second)
        // the page's photo field, on a device with no camera app: no capture starts, the app says it can't
        var answered: Array<Uri>? = arrayOf()
        page.webChromeClient.onShowFileChooser(null, { answered = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = true
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent()
        })
        assertEquals(null, shadowOf(partner).nextStartedActivity)
        assertEquals(partner.getString(R.string.genericError), ShadowToast.getTextOfLatestToast())
        assertEquals(null, answered)
        partner.finish()
        StandIn.closed(partner, more)
    }

    @Test
    fun theNewsLinkShowsThePromoServersNewsAndOpensTheirPages() {
        // a seed whose digital parameters turn the auto-promo and its news on
        server.state.root.with("parameters").with("AutoPromo").put("NativeAd", "ON")
        server.state.root.with("parameters").with("Account").put("Changelog", "ON")
        val synthesis = StandIn.logIn()

        // the More menu's referral: its web screen asks the server for a rerouting token, then opens its page with it
        synthesis.findViewById<View>(R.id.acho_menu_item_more).performClick()
        val more = StandIn.next(synthesis)
        assertTrue(StandIn.waitUntil { (more.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 })
        // drawn at phone size, the menu lays out all its entries
        StandIn.draw(more.window.decorView, "referral-more")
        partnerPage(more, R.string.extra_menu_sponsorship_title, "PLANETE_PARTENAIRE", "/web/parrainage", "referral-page")
        // the loyalty programme's the same way, at its own address
        partnerPage(more, R.string.extra_menu_loyalty_title, "VERYPOP", "/web/verypop", "loyalty-page")

        val link = StandIn.open(StartUpActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("blueb2b://open?function=ad.dpn.link.news")))
        val news = StandIn.next(link)
        assertTrue(StandIn.waitUntil { (news.findViewById<RecyclerView>(R.id.promoNewAndTipsRecyclerView)?.adapter?.itemCount ?: 0) == 2 })
        StandIn.draw(news.window.decorView, "news-and-tips")
        // its title bar (no title of its code: the app's name) with the back arrow
        assertEquals("Blue B2B | Up", StandIn.titleBar(news))
        val text = StandIn.text(news.window.decorView)
        assertTrue(text.contains("Le virement instantané") && text.contains("Astuce : le mode discret"))

        StandIn.click(news.window.decorView, "Découvrir")
        val web = StandIn.next(news)
        assertTrue(StandIn.waitUntil { StandIn.find(web.window.decorView) { it is WebView } != null })
        val page = StandIn.find(web.window.decorView) { it is WebView } as WebView
        assertTrue(StandIn.waitUntil { shadowOf(page).lastLoadedUrl != null })
        assertEquals("/web/instant", Uri.parse(shadowOf(page).lastLoadedUrl).path)
        assertTrue(StandIn.text(web.window.decorView).contains("Virement instantané"))
        StandIn.draw(web.window.decorView, "news-and-tips-page")
    }
}

/** Robolectric's WebView keeps no page that is posted: this one keeps its address and body, the page a device would load. */
@Implements(WebView::class)
class PostingWebView : ShadowWebView() {
    var posted: Pair<String, String>? = null

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        posted = url to String(postData)
    }
}
