package fr.lantabex.pulsar.transfer

import android.view.View
import android.widget.EditText
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.TransferScreens.shows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.R

/** J11, the transfer history: the transfer home's history shows the server's transfers; a standing order's detail opens, its new amount is kept, and it is cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferHistoryJobTest : SignedInJobTest() {
    @Test
    fun historyShowsTheTransfersAndAStandingOrderIsEditedThenCancelled() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Historique")
        val history = StandIn.next(home)
        assertTrue(StandIn.waitUntil { shows(history, "Facture 2026-118") })
        StandIn.draw(history.window.decorView, "transfer-history")
        StandIn.click(history.window.decorView, "Virements permanents")
        TransferScreens.pick(history, "Loyer atelier")
        val detail = StandIn.next(history)
        assertTrue(StandIn.waitUntil { shows(detail, "850,00") })
        StandIn.draw(detail.window.decorView, "transfer-history-detail")
        detail.findViewById<View>(R.id.button_edit_transfer).performClick()
        val edition = StandIn.next(detail)
        val amount = edition.findViewById<EditText>(R.id.amount_input)
        assertTrue(StandIn.waitUntil { amount.text.toString().startsWith("850") })
        amount.setText("900")
        StandIn.draw(edition.window.decorView, "transfer-history-edition")
        edition.findViewById<View>(R.id.transfer_history_edition_valid_button).performClick()
        assertTrue(StandIn.waitDrawn(edition.window.decorView) { shows(edition, "Virement modifié") && edition.findViewById<View>(R.id.transfer_history_edition_action_button).isShown })
        StandIn.draw(edition.window.decorView, "transfer-history-edited")
        edition.findViewById<View>(R.id.transfer_history_edition_action_button).performClick()
        val detailAgain = StandIn.back(edition)
        // the detail asks the history to load again
        StandIn.back(detailAgain)
        val historyAgain = StandIn.next(history)
        StandIn.click(historyAgain.window.decorView, "Virements permanents")
        assertTrue(StandIn.waitUntil { shows(historyAgain, "900,00") })
        StandIn.draw(historyAgain.window.decorView, "transfer-history-edited-list")
        // the standing order is cancelled
        TransferScreens.pick(historyAgain, "Loyer atelier")
        val detailToCancel = StandIn.next(historyAgain)
        assertTrue(StandIn.waitUntil { detailToCancel.findViewById<View>(R.id.button_delete_transfer).isShown })
        detailToCancel.findViewById<View>(R.id.button_delete_transfer).performClick()
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val question = ShadowDialog.getLatestDialog()
        StandIn.draw(question.window!!.decorView, "transfer-history-cancel-question")
        StandIn.click(question.window!!.decorView, "Supprimer")
        StandIn.back(detailToCancel)
        // the history loads again: the cancelled order has left the standing orders
        val historyLast = StandIn.next(historyAgain)
        StandIn.click(historyLast.window.decorView, "Virements permanents")
        assertTrue(StandIn.waitUntil { shows(historyLast, "Aucun virement permanent") })
        StandIn.draw(historyLast.window.decorView, "transfer-history-cancelled")
    }
}
