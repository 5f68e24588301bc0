package fr.lantabex.pulsar.transfer

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import android.widget.EditText
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.TransferScreens.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A standing order's form (its frequency's tap closing the keyboard) shows its rows with their titles and its periodicity as chosen, and without its dates is not sent; a transfer scheduled for tomorrow with a label (the form's detail) shows in the transfer home's history with its date and label; the history shows the server's transfers; a standing order's detail opens, its new amount is kept, and it is cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferHistoryJobTest : SignedInJobTest() {
    @Test
    fun historyShowsTheTransfersAndAStandingOrderIsEditedThenCancelled() {
        val home = TransferScreens.home()
        // a transfer for a later day, with a label: the form's detail sets them ("Différé" gives tomorrow), the summary asks to schedule it
        StandIn.click(home.window.decorView, "Virement")
        val creation = StandIn.next(home)
        TransferScreens.account(creation, R.id.secondAccount, "450,35")
        TransferScreens.account(creation, R.id.firstAccount, "500,00")
        creation.findViewById<EditText>(R.id.transferAmount).setText("150")
        StandIn.show(creation, "transfer-scheduled-creation", "Valider")
        // first a standing order: the form reads each row under its title, the periodicity as chosen
        StandIn.click(creation.window.decorView, "Modifier")
        val standing = StandIn.next(creation)
        // the label typed in, the keyboard up (Robolectric's activity keeps no focus of its own): the frequency's tap closes it
        val label = standing.findViewById<EditText>(R.id.fourthEditText).apply { requestFocus() }
        shadowOf(standing).setCurrentFocus(label)
        val keyboard = shadowOf(standing.getSystemService(InputMethodManager::class.java))
        standing.getSystemService(InputMethodManager::class.java).showSoftInput(label, 0)
        assertTrue(keyboard.isSoftInputVisible)
        standing.findViewById<View>(R.id.eighthEditText).performClick()
        assertFalse(keyboard.isSoftInputVisible)
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, "Permanent")
        // its dates left empty, the detail's Valider stays off; left with Back, the form does not offer to send it either
        assertFalse(standing.findViewById<View>(R.id.secondButton).isEnabled)
        standing.onBackPressed()
        StandIn.back(standing)
        val standingForm = StandIn.show(creation, "transfer-standing-creation", "Permanent")
        assertTrue(standingForm, "Fréquence | Permanent |" in standingForm && "Périodicité | Tous les mois |" in standingForm)
        assertFalse(creation.findViewById<View>(R.id.submitButton).isEnabled)
        StandIn.click(creation.window.decorView, "Modifier")
        val creationDetail = StandIn.next(creation)
        StandIn.show(creationDetail, "transfer-scheduled-detail", "Permanent")
        creationDetail.findViewById<View>(R.id.eighthEditText).performClick()
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val frequencyDialog = ShadowDialog.getLatestDialog()
        val frequencies = frequencyDialog.window!!.decorView
        StandIn.show(frequencies, "transfer-scheduled-frequencies", "Différé")
        StandIn.click(frequencies, "Différé")
        StandIn.show(creationDetail, "transfer-scheduled-date", "Différé")
        val date = LocalDate.parse(creationDetail.findViewById<TextView>(R.id.tenthEditText).text, DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRENCH))
        creationDetail.findViewById<EditText>(R.id.fourthEditText).setText("Epargne juin")
        creationDetail.findViewById<View>(R.id.secondButton).performClick()
        StandIn.back(creationDetail)
        StandIn.show(creation, "transfer-scheduled-creation-detail", "Différé")
        creation.findViewById<View>(R.id.submitButton).performClick()
        val summary = StandIn.next(creation)
        StandIn.show(summary, "transfer-scheduled-summary", "Epargne juin")
        summary.findViewById<View>(R.id.make_transfer_button).performClick()
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog().let { it !== frequencyDialog && it.isShowing } })
        val scheduled = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(scheduled, "transfer-scheduled-done", "Virement programmé")
        StandIn.click(scheduled, "J’ai compris")
        StandIn.closed(StandIn.back(summary), home)
        StandIn.click(home.window.decorView, "Historique")
        val history = StandIn.next(home)
        assertTrue(StandIn.waitUntil { shows(history, "Facture 2026-118") })
        // the scheduled transfer, with its label and its date
        StandIn.show(history, "transfer-history", "Epargne juin")
        assertTrue(shows(history, date.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.FRENCH))))
        // its detail: both accounts, the credited one too, with their numbers (IBAN)
        TransferScreens.pick(history, "Epargne juin")
        val scheduledDetail = StandIn.next(history)
        assertTrue(StandIn.waitUntil { shows(scheduledDetail, "150,00") })
        StandIn.show(scheduledDetail, "transfer-scheduled-history-detail").let { assertTrue(it, it.split("FR76").size == 3) }
        (scheduledDetail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.closed(scheduledDetail, history)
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
        assertEquals("Blue B2B | Up", StandIn.titleBar(edition))
        // nothing loads on the settled form: no loader between the bar and the amount
        assertFalse(edition.findViewById<View>(R.id.loader).isShown)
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
