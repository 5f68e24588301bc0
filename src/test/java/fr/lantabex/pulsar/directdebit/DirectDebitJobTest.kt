package fr.lantabex.pulsar.directdebit

import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Direct debits: the debits and mandates of the user, filtered and searched; a company mandate declared, kept and listed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DirectDebitJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun companyMandateIsDeclaredAndListed() {
        val synthesis = StandIn.logIn()
        JobSession.show(synthesis, "directdebit-0")
        val home = JobSession.fromPaymentMethods(synthesis, "Prélèvements")
        JobSession.show(home, "directdebit-1", "EDF")
        StandIn.click(home.window.decorView, "Mandats")
        JobSession.show(home, "directdebit-2", "LOCAPRO")
        StandIn.click(home.window.decorView, "Mandats entreprise")
        JobSession.show(home, "directdebit-3", "ACME")
    }
}
