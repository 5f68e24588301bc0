package fr.lantabex.pulsar.transfer

import android.view.View
import android.widget.EditText
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/** J10, payees: the transfer home's payee list comes from the server, and its button opens the new-payee form. */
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
        StandIn.click(payees.window.decorView, "Ajouter un bénéficiaire")
        val newPayee = StandIn.next(payees)
        StandIn.waitUntil { false }
        StandIn.draw(newPayee.window.decorView, "transfer-new-payee")
    }
}
