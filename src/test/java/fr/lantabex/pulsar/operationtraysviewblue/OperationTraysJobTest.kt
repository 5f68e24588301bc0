package fr.lantabex.pulsar.operationtraysviewblue

import android.view.View
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.TransferScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import unnamed.R

/** Operation trays: from the transfer home, the welcome, then the trays' counts and the orders waiting for the user's decision. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OperationTraysJobTest : SignedInJobTest() {
    @Test
    fun theTraysListTheOrdersToValidate() {
        val transfers = TransferScreens.home()
        // the trays' counts show at the end of a loading shimmer's cycle: paused, the choreographer gives a frame only
        // when the clock passes the next vsync, so the cycles go on until the server has answered (as in DirectDebitJobTest)
        ShadowChoreographer.setPaused(true)
        StandIn.click(transfers.window.decorView, "Corbeilles d’opérations")
        val trays = StandIn.next(transfers)
        StandIn.show(trays, "trays-1")
        val welcome = StandIn.next(trays)
        StandIn.show(welcome, "trays-2", "Valider")
        StandIn.click(welcome.window.decorView, "Valider")
        StandIn.back(welcome)
        StandIn.show(trays, "trays-3", "2 ordres")
        trays.findViewById<View>(R.id.operationTraysViewOrdersToValidateCard).performClick()
        val operations = StandIn.next(trays)
        StandIn.show(operations, "trays-4", "Virements SEPA unitaires")
        StandIn.click(operations.window.decorView, "Virements SEPA unitaires")
        val detail = StandIn.next(operations)
        StandIn.show(detail, "trays-5", "VIREMENTS SEPA UNITAIRES")
        detail.findViewById<View>(R.id.validateButton).performClick()
        val summary = StandIn.next(detail)
        StandIn.show(summary, "trays-6", "Virements SEPA unitaires")
    }
}
