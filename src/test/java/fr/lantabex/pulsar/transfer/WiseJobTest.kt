package fr.lantabex.pulsar.transfer

import android.webkit.WebView
import fr.lantabex.pulsar.appblueb2b.ComposeScreen
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.ui.wise.onboarding.WiseOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * J13, Wise: the Wise deep link (the transfer home with its Wise flag) opens the Wise onboarding, whose pages lead to its start.
 * J14, the life-insurance payment: back on that transfer home, its life-insurance entry (the user holds a life-insurance account)
 * lists the contracts the server finds eligible; one tapped opens the payment's web page for it.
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
        val home = StandIn.closed(onboarding.also { it.onBackPressed() }, main)
        StandIn.show(home, "life-insurance-entry", "Alimenter une assurance vie")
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
        StandIn.draw(payment.window.decorView, "life-insurance-payment")
        assertTrue(page(), loaded)
    }
}
