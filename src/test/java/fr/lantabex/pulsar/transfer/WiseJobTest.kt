package fr.lantabex.pulsar.transfer

import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.TransferScreens.shows
import fr.lantabex.pulsar.transfer.ui.wise.onboarding.WiseOnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J13, Wise: the Wise deep link (the transfer home with its Wise flag) opens the Wise onboarding, whose pages lead to its start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WiseJobTest : SignedInJobTest() {
    @Test
    fun theWiseDeepLinkOpensItsOnboarding() {
        StandIn.logIn()
        val main = JobSession.deepLink("ad.dpn.link.transfer.transferwise")
        val onboarding = StandIn.next(main)
        assertEquals(WiseOnBoardingActivity::class.java, onboarding.javaClass)
        assertTrue(StandIn.waitUntil { shows(onboarding, "Vos virements internationaux avec Wise") })
        StandIn.draw(onboarding.window.decorView, "wise-onboarding")
        StandIn.click(onboarding.window.decorView, "Suivant")
        assertTrue(StandIn.waitUntil { shows(onboarding, "Commencer") })
        StandIn.draw(onboarding.window.decorView, "wise-onboarding-start")
    }
}
