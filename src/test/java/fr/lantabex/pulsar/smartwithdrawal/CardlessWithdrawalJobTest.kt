package fr.lantabex.pulsar.smartwithdrawal

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.R

/** Cardless withdrawal: the user's withdrawal codes, a new one created and kept, then cancelled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardlessWithdrawalJobTest : SignedInJobTest() {
    @Test
    fun withdrawalCodeIsCreatedAndCancelled() {
        val synthesis = StandIn.logIn()
        val home = JobSession.fromPaymentMethods(synthesis, "Retrait sans carte")
        StandIn.show(home, "withdrawal-1", "Retrait n° R1")
        // a finger reaches the home's buttons, under the codes' list
        StandIn.tap(home, R.id.primaryButton)
        val creation = StandIn.next(home)
        val form = creation.window.decorView
        StandIn.show(creation, "withdrawal-2", "Compte à débiter")
        // nothing loads yet: no loader's band above the form
        assertFalse(form.findViewById<View>(R.id.loader).isShown)
        // the account to debit, from the server's eligible accounts
        form.findViewById<View>(R.id.continueButton).performClick()
        val accounts = StandIn.next(creation)
        StandIn.show(accounts, "withdrawal-3", "Compte courant pro")
        // the first account shows below the title bar: a finger's touch on it picks it
        var account = StandIn.find(accounts.window.decorView) { it is TextView && it.isShown && it.text.toString() == "Compte courant pro" }!!
        while (!account.isClickable) account = account.parent as View
        StandIn.tap(accounts, account)
        StandIn.back(accounts)
        StandIn.click(form, "Choisir une date")
        choose("withdrawal-4", "Aujourd'hui")
        // the amount is whole euros (its keyboard has digits only); 25 € is no multiple of 10: the form says so and puts 20
        assertEquals(InputType.TYPE_CLASS_NUMBER, form.findViewById<EditText>(R.id.withdrawalAmount).inputType)
        form.findViewById<EditText>(R.id.withdrawalAmount).setText("25")
        form.findViewById<View>(R.id.validateAmountButton).performClick()
        assertTrue(StandIn.waitUntil { "multiple de 10" in StandIn.text(ShadowDialog.getLatestDialog()?.window?.decorView) })
        choose("withdrawal-5", "OK")
        StandIn.waitUntil { form.findViewById<EditText>(R.id.withdrawalAmount).text.toString() == "20" }
        form.findViewById<EditText>(R.id.withdrawalAmount).setText("120")
        StandIn.show(creation, "withdrawal-6", "Compte courant pro")
        form.findViewById<View>(R.id.validateAmountButton).performClick()
        val summary = StandIn.next(creation)
        // the day chosen, today
        StandIn.show(summary, "withdrawal-7", "Aujourd'hui")
        summary.findViewById<View>(R.id.confirmButton).performClick()
        choose("withdrawal-8", "Continuer")
        val success = StandIn.next(summary)
        StandIn.show(success, "withdrawal-9", "120")
        StandIn.back(summary)
        // the server keeps the new code: the home's list, read again, shows it
        StandIn.show(home, "withdrawal-10", "120 EUR")
        StandIn.click(home.window.decorView, "120 EUR")
        val detail = StandIn.next(home)
        StandIn.show(detail, "withdrawal-11", "Supprimer le code")
        // its title bar (no title of its code: the app's name) with the back arrow
        assertEquals("Blue B2B | Up", StandIn.titleBar(detail))
        StandIn.click(detail.window.decorView, "Supprimer le code")
        choose("withdrawal-12", "Oui")
        StandIn.back(detail)
        // the server keeps the cancellation: the home, read again, opens its history, where the code shows deleted
        StandIn.show(home, "withdrawal-13", "SUPPRIMÉ LE")
        // a forgotten secret code: the home leads to the subscription again, whose new code ends the codes in progress
        StandIn.click(home.window.decorView, "En cours")
        StandIn.tap(home, R.id.secondaryButton)
        val again = CardlessWithdrawalSubscriptionJobTest.run { activated(subscribe(StandIn.next(home), "forgotten-code"), "forgotten-code") }
        StandIn.show(again, "withdrawal-14", "Aucun code de retrait en cours")
    }

    /** Waits for the latest dialog to show text, draws it, then clicks text there. */
    private fun choose(name: String, text: String) {
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && StandIn.text(ShadowDialog.getLatestDialog().window!!.decorView).contains(text) }
        StandIn.show(ShadowDialog.getLatestDialog().window!!.decorView, name, text)
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, text)
    }
}
