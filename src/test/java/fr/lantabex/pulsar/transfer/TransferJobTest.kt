package fr.lantabex.pulsar.transfer

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R

/**
 * The transfer: from the bottom bar's Transfer, a transfer between two of the user's accounts (debit, credit, amount with cents, summary,
 * confirmation) debits the one and credits the other on the server; the debit list read again shows the new balances. A transfer to a
 * payee (a fresh form: none of the last transfer's accounts kept) over what the debit account's daily limit leaves is refused with the server's reason, shown on the summary and then on the
 * amount; a smaller one goes through and shows in the history. To a payee, the form offers the instant payment (the debit account's
 * instant payment is on): the standard transfer for the refused one, the instant one (the server's information and fee, debited) for the other.
 * Then a customer with one account and no payee adds one from the empty credit list and picks it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferJobTest : SignedInJobTest() {
    @Test
    fun transfersMoveTheMoneyAndOneOverTheBalanceIsRefused() {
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
        creation.findViewById<EditText>(R.id.transferAmount).setText("150,25")
        StandIn.waitUntil { creation.findViewById<View>(R.id.submitButton).isEnabled }
        StandIn.draw(creation.window.decorView, "transfer-creation")
        creation.findViewById<View>(R.id.submitButton).performClick()
        val summary = StandIn.next(creation)
        StandIn.waitUntil { StandIn.text(summary.window.decorView).contains("150,25") }
        StandIn.draw(summary.window.decorView, "transfer-summary")
        summary.findViewById<View>(R.id.make_transfer_button).performClick()
        StandIn.show(summary, "transfer-done", "Virement effectué")
        StandIn.click(summary.window.decorView, "Terminer")
        StandIn.closed(StandIn.back(summary), home)
        // the debit list, read again from the server, shows the new balances
        home.findViewById<View>(R.id.transfer_main_content).performClick()
        val debitAgain = StandIn.next(home)
        assertTrue(StandIn.waitUntil { StandIn.text(debitAgain.window.decorView).contains("300,10") })
        assertTrue(StandIn.text(debitAgain.window.decorView).contains("650,25"))
        StandIn.draw(debitAgain.window.decorView, "transfer-balances")
        // a transfer to a payee: over the debit account's balance the server refuses it and the app shows why
        StandIn.closed(debitAgain.also { it.onBackPressed() }, home)
        StandIn.click(home.window.decorView, "Virement")
        val toPayee = StandIn.next(home)
        // a fresh form: none of the last transfer's accounts stays chosen
        assertFalse(StandIn.show(toPayee, "transfer-payee-creation", "Valider").contains("Compte courant pro"))
        TransferScreens.account(toPayee, R.id.secondAccount, "300,10")
        toPayee.findViewById<View>(R.id.firstAccount).performClick()
        val payees = StandIn.next(toPayee)
        StandIn.show(payees, "transfer-payee-credit-list", "Bénéficiaires")
        StandIn.click(payees.window.decorView, "Bénéficiaires")
        StandIn.show(payees, "transfer-payee-payees-list", "FOURNITURES DUPONT")
        TransferScreens.pick(payees, "FOURNITURES DUPONT")
        StandIn.back(payees)
        // the amount typed in its field, the transfer submitted; the debit account's instant payment is on, so the form offers it
        // (the server's information and fee): the button chosen, the summary confirmed: what the summary then shows
        lateinit var choice: Activity
        fun confirmed(value: String, name: String, text: String, button: Int): Activity {
            toPayee.findViewById<EditText>(R.id.transferAmount).apply { requestFocus() }.setText(value)
            StandIn.waitUntil { toPayee.findViewById<View>(R.id.submitButton).isEnabled }
            toPayee.findViewById<View>(R.id.submitButton).performClick()
            choice = StandIn.next(toPayee)
            StandIn.show(choice, "$name-instant", "en quelques secondes")
            assertEquals("Virement instantané (0,50 € de frais)", choice.findViewById<TextView>(R.id.make_transfer_instant_payment_button).text)
            choice.findViewById<View>(button).performClick()
            val summary = StandIn.next(choice)
            StandIn.show(summary, "$name-summary", "FOURNITURES DUPONT")
            summary.findViewById<View>(R.id.make_transfer_button).performClick()
            StandIn.show(summary, name, text)
            return summary
        }
        val refusedSummary = confirmed("12000", "transfer-payee-over-limit", "dépasse le plafond", R.id.make_transfer_simple_button)
        StandIn.click(refusedSummary.window.decorView, "Modifier le virement")
        StandIn.back(StandIn.back(refusedSummary))
        StandIn.show(toPayee, "transfer-payee-amount-refused", "dépasse le plafond")
        val payeeSummary = confirmed("250", "transfer-payee-done", "Virement instantané effectué", R.id.make_transfer_instant_payment_button)
        // the instant payment's fee is debited with it (12 450,35 less 150,25 to the savings, 250 and 0,50)
        assertEquals(12049.60, server.state.root.path("users").path(0).path("accounts").path(0).path("balance").asDouble(), 0.001)
        StandIn.click(payeeSummary.window.decorView, "Terminer")
        StandIn.closed(StandIn.back(StandIn.back(payeeSummary)), home)
        StandIn.click(home.window.decorView, "Historique")
        val history = StandIn.next(home)
        StandIn.show(history, "transfer-payee-history", "250,00")
        // payees from the form: a customer with one account and no payee finds no account to credit, adds a payee from the list;
        // the list, read again, shows the payee in its payees' tab, and the payee is picked as the account to credit
        StandIn.closed(history.also { it.finish() }, home)
        StandIn.click(home.window.decorView, "Plus")
        val loginHome = StandIn.logOut(StandIn.next(home))
        val other = TransferScreens.home(StandIn.next(StandIn.back(StandIn.next(StandIn.typePassword("3456789012", "66778899", loginHome)))))
        StandIn.click(other.window.decorView, "Virement")
        val newForm = StandIn.next(other)
        TransferScreens.account(newForm, R.id.secondAccount, "875,40")
        StandIn.tap(newForm, R.id.firstAccount)
        val creditList = StandIn.next(newForm)
        StandIn.show(creditList, "transfer-credit-list-no-payee", "Aucun compte à créditer")
        StandIn.tap(creditList, R.id.add_payee_button)
        val form = StandIn.next(creditList)
        val iban = form.findViewById<EditText>(R.id.transfer_payee_item_iban)
        assertTrue(StandIn.waitUntil { iban.isShown })
        iban.setText("FR26 3000 3012 3400 0123 4567 881")
        form.findViewById<EditText>(R.id.transfer_payee_item_name).setText("GARAGE LAMBERT")
        StandIn.tap(form, R.id.validate_button)
        assertTrue(StandIn.waitDrawn(form.window.decorView) { TransferScreens.shows(form, "Continuer") })
        StandIn.click(form.window.decorView, "Continuer")
        StandIn.back(form)
        val newPayee = StandIn.show(creditList, "transfer-credit-list-new-payee", "GARAGE LAMBERT")
        assertFalse(newPayee, "Aucun compte à créditer" in newPayee)
        StandIn.tap(creditList, StandIn.find(creditList.window.decorView) { it is TextView && it.isShown && it.text == "GARAGE LAMBERT" }!!)
        StandIn.back(creditList)
        assertTrue(StandIn.show(newForm, "transfer-credit-list-new-payee-picked", "Valider").contains("GARAGE LAMBERT"))
    }
}

/** Both accounts chosen, the debit list opened again marks the account to credit as the same one, not the debit account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferDebitListJobTest : SignedInJobTest() {
    @Test
    fun theDebitListMarksTheAccountToCredit() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Virement")
        val creation = StandIn.next(home)
        TransferScreens.account(creation, R.id.secondAccount, "450,35")
        TransferScreens.account(creation, R.id.firstAccount, "500,00")
        creation.findViewById<View>(R.id.secondAccount).performClick()
        val debit = StandIn.next(creation)
        StandIn.show(debit, "transfer-debit-list-credit-chosen", "Compte identique au compte à débiter")
        fun marked(part: String): Boolean {
            var row = StandIn.find(debit.window.decorView) { it is TextView && it.isShown && it.text.contains(part) }!!
            while (row.parent !is RecyclerView) row = row.parent as View
            return row.findViewById<View>(R.id.validityStatusLabel).isShown
        }
        assertTrue(marked("500,00"))
        assertFalse(marked("450,35"))
    }
}

/** With the bank's add-payee off, a customer with one account and no payee is offered no payee to add from the empty credit list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransferAddPayeeOffJobTest : SignedInJobTest() {
    @Test
    fun noPayeeIsOfferedWhenTheBankTurnsItOff() {
        server.state.root.with("parameters").with("Transfer").put("AddPayee", "OFF")
        val home = TransferScreens.home(StandIn.logIn("3456789012", "66778899"))
        StandIn.click(home.window.decorView, "Virement")
        val form = StandIn.next(home)
        TransferScreens.account(form, R.id.secondAccount, "875,40")
        StandIn.tap(form, R.id.firstAccount)
        val creditList = StandIn.next(form)
        val button = creditList.findViewById<View>(R.id.add_payee_button)
        assertTrue(StandIn.waitUntil { TransferScreens.shows(creditList, "Aucun compte à créditer") && !button.isShown })
        StandIn.draw(creditList.window.decorView, "transfer-credit-list-add-payee-off")
    }
}
