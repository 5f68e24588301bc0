package fr.lantabex.pulsar.transfer

import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J10, payees: the transfer home's payee list comes from the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayeeJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun payeesComeFromTheServer() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Bénéficiaires")
        val payees = StandIn.next(home)
        assertTrue(StandIn.waitUntil { StandIn.text(payees.window.decorView).contains("FOURNITURES DUPONT") })
        assertTrue(StandIn.text(payees.window.decorView).contains("LOYER ATELIER"))
        StandIn.draw(payees.window.decorView, "transfer-payees")
    }
}
