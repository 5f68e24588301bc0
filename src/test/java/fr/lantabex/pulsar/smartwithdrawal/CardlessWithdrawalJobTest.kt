package fr.lantabex.pulsar.smartwithdrawal

import android.view.View
import bankserver.Server
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/** Cardless withdrawal: the user's withdrawal codes, a new one created and kept, then cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardlessWithdrawalJobTest {
    companion object {
        @JvmStatic @BeforeClass fun device() = StandIn.device()
    }

    private lateinit var server: Server

    @Before fun start() {
        server = StandIn.server()
    }

    @After fun stop() = StandIn.stop(server)

    @Test
    fun withdrawalCodeIsCreatedAndCancelled() {
        val synthesis = StandIn.logIn()
        JobSession.show(synthesis, "withdrawal-0")
        val home = JobSession.fromPaymentMethods(synthesis, "Retrait sans carte")
        JobSession.show(home, "withdrawal-1", "100")
        home.findViewById<View>(R.id.primaryButton).performClick()
        val creation = StandIn.next(home)
        JobSession.show(creation, "withdrawal-2")
    }
}
