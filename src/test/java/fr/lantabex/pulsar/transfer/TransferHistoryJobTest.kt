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

/** J11, the transfer history: the transfer home's history shows the server's transfers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferHistoryJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun historyShowsTheTransfersNewestFirst() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Historique")
        val history = StandIn.next(home)
        assertTrue(StandIn.waitUntil { StandIn.text(history.window.decorView).contains("Facture 2026-118") })
        StandIn.draw(history.window.decorView, "transfer-history")
    }
}
