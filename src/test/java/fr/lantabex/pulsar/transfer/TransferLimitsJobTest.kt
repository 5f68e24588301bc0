package fr.lantabex.pulsar.transfer

import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.TransferScreens.shows
import fr.lantabex.pulsar.transfer.ui.main.TransferMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The transfer limits: the transfer deep link's menu, its limits entry, an account's limits of the day and of the month as the server computes them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferLimitsJobTest : SignedInJobTest() {
    @Test
    fun anAccountsLimitsShow() {
        StandIn.logIn()
        val main = JobSession.deepLink("ad.dpn.link.transfer")
        assertEquals(TransferMainActivity::class.java, main.javaClass)
        assertTrue(StandIn.waitUntil { shows(main, "Plafonds de virement") })
        StandIn.draw(main.window.decorView, "transfer-main")
        TransferScreens.pick(main, "Plafonds de virement")
        val accounts = StandIn.next(main)
        StandIn.waitUntil { shows(accounts, "Compte courant pro") }
        StandIn.draw(accounts.window.decorView, "transfer-limits-accounts")
        assertEquals("Blue B2B | Up", StandIn.titleBar(accounts))
        TransferScreens.pick(accounts, "Compte courant pro")
        val limits = StandIn.next(accounts)
        assertTrue(StandIn.waitDrawn(limits.window.decorView) { shows(limits, "disponibles ce mois-ci") })
        StandIn.draw(limits.window.decorView, "transfer-limits")
        // the day's limit (the seed's): nothing paid today, the 400 € transfer of today is cancelled
        val shown = StandIn.text(limits.window.decorView).replace('\u202f', ' ').replace('\u00a0', ' ')
        assertTrue(shown, shown.contains("10 000 € disponibles aujourd’hui"))
    }
}
