package fr.lantabex.pulsar.transfer

import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.EditText
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.ui.wise.onboarding.WiseOnBoardingActivity
import fr.lantabex.pulsar.transfer.ui.wise.quote.WiseQuoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/**
 * Wise: the Wise deep link (the transfer home with its Wise flag) opens the Wise onboarding, whose pages lead to its start,
 * then to the quote: an amount typed is quoted by the server's simulator (the seed's rate and fee), again in the currency picked
 * from the file server's list; the quote's menu opens the FAQ. Seen once, the onboarding is passed: the home's Wise entry opens the quote.
 * The life-insurance payment: back on that transfer home, its life-insurance entry (the user holds a life-insurance account)
 * lists the contracts the server finds eligible; one tapped opens the payment's web page for it, which shows once loaded; a certificate error cancels its load.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WiseJobTest : SignedInJobTest() {
    @Test
    fun theTransferDeepLinkOpensWiseAndTheLifeInsurancePayment() {
        StandIn.logIn()
        val main = JobSession.deepLink("ad.dpn.link.transfer.transferwise")
        val onboarding = StandIn.next(main)
        assertEquals(WiseOnBoardingActivity::class.java, onboarding.javaClass)
        StandIn.show(onboarding, "wise-onboarding", "Vos virements internationaux avec Wise")
        StandIn.click(onboarding.window.decorView, "Suivant")
        StandIn.show(onboarding, "wise-onboarding-start", "Commencer")
        StandIn.click(onboarding.window.decorView, "Commencer")
        // the quote: the file server's currencies (the pound sterling first); 1000 € typed, the server's simulator gives the fee and the amount received, with its cents
        val quote = StandIn.next(onboarding)
        assertEquals(WiseQuoteActivity::class.java, quote.javaClass)
        StandIn.show(quote, "wise-quote", "GBP")
        // its title reads on the bar's colour
        assertTrue(StandIn.titleContrast(quote) >= 4.5)
        val sent = quote.findViewById<View>(R.id.targetAmountLayout).findViewById<EditText>(R.id.transferAmount)
        sent.apply { requestFocus() }.setText("1000")
        val received = quote.findViewById<View>(R.id.sourceAmountLayout).findViewById<EditText>(R.id.transferAmount)
        assertTrue(StandIn.waitUntil { received.text.toString() == "853,55" })
        StandIn.show(quote, "wise-quote-gbp", "Frais")
        assertTrue(StandIn.text(quote.window.decorView).replace('\u202f', ' ').contains("Frais : 7,50"))
        // another currency from the list: the quote is computed again at its rate
        quote.findViewById<View>(R.id.sourceButton).performClick()
        val currencies = StandIn.next(quote)
        StandIn.show(currencies, "wise-currencies", "Dollar américain")
        TransferScreens.pick(currencies, "Dollar américain")
        StandIn.back(currencies)
        assertTrue(StandIn.waitUntil { received.text.toString().filter(Char::isDigit) == "107190" })
        StandIn.show(quote, "wise-quote-usd", "USD")
        // the amount received typed instead: the amount to send, less the fee on it, converts to that amount
        received.apply { requestFocus() }.setText("1080")
        assertTrue(StandIn.waitUntil { sent.text.toString().filter(Char::isDigit) == "100753" })
        val quoted = StandIn.show(quote, "wise-quote-received", "Montant converti").replace('\u202f', ' ').replace('\u00a0', ' ')
        assertTrue(quoted, "Frais : 7,53" in quoted && "Montant converti : 1 000,00" in quoted)
        // the FAQ from the quote's menu, its questions from the file server
        StandIn.click(quote.window.decorView, quote.getString(R.string.wise_faq_title))
        val faq = StandIn.next(quote)
        StandIn.show(faq, "wise-faq", "Qu'est-ce que Wise ?")
        StandIn.closed(faq.also { it.onBackPressed() }, quote)
        val home = StandIn.closed(quote.also { it.onBackPressed() }, main)
        StandIn.show(home, "life-insurance-entry", "Alimenter une assurance vie")
        // the onboarding was seen: the home's Wise entry opens the quote at once
        StandIn.click(home.window.decorView, "Virement international")
        val quoteAgain = StandIn.next(home)
        assertEquals(WiseQuoteActivity::class.java, quoteAgain.javaClass)
        StandIn.show(quoteAgain, "wise-quote-again", "Vous envoyez")
        StandIn.closed(quoteAgain.also { it.onBackPressed() }, home)
        StandIn.click(home.window.decorView, "Alimenter une assurance vie")
        val contracts = StandIn.next(home)
        val listed = StandIn.waitUntil { "Contrat n° V401" in ComposeScreen.text(contracts.window.decorView) }
        StandIn.draw(contracts.window.decorView, "life-insurance-contracts")
        assertTrue(listed)
        assertFalse("V402" in ComposeScreen.text(contracts.window.decorView))
        ComposeScreen.click(contracts.window.decorView, "Assurance vie Horizon")
        val payment = StandIn.next(contracts)
        val page = { (StandIn.find(payment.window.decorView) { it is WebView } as WebView?)?.let { shadowOf(it).lastLoadedUrl }.orEmpty() }
        val loaded = StandIn.waitUntil { "/web/lifeinsurance/payment?contractId=V401&businessEventType=AS04&" in page() }
        assertTrue(page(), loaded)
        // the page ends: the screen's loader gives way to it
        assertTrue(StandIn.pageFinished(payment))
        StandIn.draw(payment.window.decorView, "life-insurance-payment")
        // a certificate error on the page: its load is cancelled, not left waiting for an answer
        val web = StandIn.find(payment.window.decorView) { it is WebView } as WebView
        var cancelled = false
        shadowOf(web).webViewClient.onReceivedSslError(web, object : SslErrorHandler() { override fun cancel() { cancelled = true } }, null)
        assertTrue(cancelled)
    }
}
