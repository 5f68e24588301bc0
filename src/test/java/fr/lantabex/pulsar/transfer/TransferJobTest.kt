package fr.lantabex.pulsar.transfer

import android.view.View
import android.widget.EditText
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/** J09, the transfer: from the bottom bar's Transfer, a transfer between two of the user's accounts (debit, credit, amount, summary, confirmation) debits the one and credits the other on the server; the debit list read again shows the new balances. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferJobTest : SignedInJobTest() {
    @Test
    fun transferBetweenOwnAccountsMovesTheMoney() {
        val home = TransferScreens.home()
        StandIn.draw(home.window.decorView, "transfer-home")
        StandIn.click(home.window.decorView, "Virement")
        val creation = StandIn.next(home)
        assertEquals(TransferCreationActivity::class.java, creation.javaClass)
        creation.findViewById<View>(R.id.secondAccount).performClick()
        val debit = StandIn.next(creation)
        TransferScreens.pick(debit, "450,35")
        StandIn.back(debit)
        creation.findViewById<View>(R.id.firstAccount).performClick()
        val credit = StandIn.next(creation)
        StandIn.draw(credit.window.decorView, "transfer-credit-list")
        TransferScreens.pick(credit, "500,00")
        StandIn.back(credit)
        creation.findViewById<EditText>(R.id.transferAmount).setText("150")
        StandIn.waitUntil { creation.findViewById<View>(R.id.submitButton).isEnabled }
        StandIn.draw(creation.window.decorView, "transfer-creation")
        creation.findViewById<View>(R.id.submitButton).performClick()
        val summary = StandIn.next(creation)
        StandIn.waitUntil { StandIn.text(summary.window.decorView).contains("150,00") }
        StandIn.draw(summary.window.decorView, "transfer-summary")
        summary.findViewById<View>(R.id.make_transfer_button).performClick()
        StandIn.waitUntil { summary.isFinishing || StandIn.text(summary.window.decorView).contains("Transfer progress") }
        StandIn.draw(summary.window.decorView, "transfer-done")
        // the debit list, read again from the server, shows the new balances
        home.findViewById<View>(R.id.transfer_main_content).performClick()
        val debitAgain = StandIn.next(home)
        assertTrue(StandIn.waitUntil { StandIn.text(debitAgain.window.decorView).contains("300,35") })
        assertTrue(StandIn.text(debitAgain.window.decorView).contains("650,00"))
        StandIn.draw(debitAgain.window.decorView, "transfer-balances")
    }
}
