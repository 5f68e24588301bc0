package fr.lantabex.pulsar.coach.ui.notifications

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.R
import androidx.recyclerview.widget.RecyclerView

/** Coach notifications: from the coach, the alerts the server keeps (the settings screens titled, their fields labelled, closed from the title bar); a channel switched on, a balance threshold changed, a second one added and an account or a card chosen in an alert's settings (the non-euro alert's cards by the card server; the card withdrawal and payment alerts) are kept and shown again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachNotificationsJobTest : SignedInJobTest() {
    @Test
    fun alertsKeepTheirChannels() {
        val synthesis = StandIn.logIn()
        synthesis.findViewById<View>(R.id.iconCoach).performClick()
        val coach = StandIn.next(synthesis)
        val entries = coach.findViewById<RecyclerView>(R.id.recyclerView)
        StandIn.waitUntil { entries.childCount > 3 }
        entries.getChildAt(3).performClick()
        val notifications = StandIn.next(coach).also { StandIn.show(it, "coach-notifications", "Solde de compte") }
        assertEquals("Blue B2B | Up", StandIn.titleBar(notifications)) // the alerts list's title bar (the app's name), with its close
        StandIn.click(notifications.window.decorView, "Solde de compte")
        val balance = StandIn.next(notifications).also { StandIn.show(it, "coach-notification-balance", "claire.martin@exemple.fr") }
        // the e-mail channel switched on: the server keeps it, the alerts list shows it again
        (StandIn.find(balance.window.decorView) { it is CompoundButton } as CompoundButton).performClick()
        val events = { server.state.root.path("users").path(0).path("pfm").path("userEvents") }
        StandIn.waitUntil { synchronized(server.state) { events().any { event -> event.path("subscriptions").any { it.path("channelName").asText() == "Email" && it.path("isSubscribed").asBoolean() } } } }
        entries.getChildAt(3).performClick()
        val again = StandIn.next(coach).also { StandIn.show(it, "coach-notifications-again", "E-mail") }
        // the balance alert's threshold: 500 € raised to 800 €, kept by the server and shown again
        StandIn.click(again.window.decorView, "Solde de compte")
        val detail = StandIn.next(again)
        StandIn.show(detail, "coach-notification-thresholds", "Solde en dessous de 500 €")
        StandIn.click(detail.window.decorView, "Solde en dessous de 500 €")
        val threshold = StandIn.next(detail)
        StandIn.show(threshold, "coach-notification-threshold", "500")
        assertLabelled(threshold, "Solde de compte", R.id.amountInputLayout to "Seuil de solde (€)")
        threshold.findViewById<EditText>(R.id.textInputEditText).setText("800")
        threshold.findViewById<View>(R.id.secondaryButton).performClick()
        val alerts = { synchronized(server.state) { events().first { it.path("userEventTypeIdentifier").asText() == "AccountBalanceThresholdEvent" }.path("settings").path(0).path("value").asText() } }
        assertTrue(StandIn.waitUntil { "\"Amount\":800" in alerts() })
        StandIn.closed(threshold, detail)
        StandIn.show(detail, "coach-notification-thresholds-again", "Solde en dessous de 800 €")
        // the balance alert's own "Ajouter un seuil", touched: the threshold form for a new one (not the operations alert's), closed from its bar
        StandIn.tap(detail, StandIn.find(detail.window.decorView) { it is TextView && it.text.toString() == "Ajouter un seuil" }!!)
        val added = StandIn.next(detail)
        StandIn.show(added, "coach-notification-threshold-new", "0 comptes sélectionnés sur 7")
        assertLabelled(added, "Solde de compte", R.id.amountInputLayout to "Seuil de solde (€)")
        StandIn.tap(added, StandIn.find(added.findViewById(R.id.toolbar)) { it is ImageButton }!!)
        StandIn.closed(added, detail)
        // a second threshold: its account chosen under the bank's arrow (touched) is taken back, 730 € "en dessous de" saved beside the first
        StandIn.tap(detail, StandIn.find(detail.window.decorView) { it is TextView && it.text.toString() == "Ajouter un seuil" }!!)
        val second = StandIn.next(detail)
        StandIn.show(second, "coach-notification-threshold-second", "0 comptes sélectionnés sur 7")
        StandIn.tap(second, StandIn.find(second.window.decorView) { it is TextView && it.text.toString() == "0 comptes sélectionnés sur 7" }!!)
        val validation = StandIn.next(second)
        StandIn.show(validation, "coach-notification-threshold-accounts", "7 comptes")
        StandIn.tap(validation, validation.findViewById(R.id.expandableIcon))
        StandIn.show(validation, "coach-notification-threshold-accounts-open", "Livret pro")
        StandIn.tap(validation, StandIn.find(validation.window.decorView) { it is TextView && it.text.toString() == "Livret pro" }!!)
        StandIn.tap(validation, validation.findViewById(R.id.saveButton))
        StandIn.back(validation)
        StandIn.show(second, "coach-notification-threshold-second-chosen", "1 compte sélectionné sur 7")
        second.findViewById<EditText>(R.id.textInputEditText).setText("730")
        StandIn.tap(second, StandIn.find(second.window.decorView) { it is TextView && it.text.toString() == "en dessous de" }!!)
        StandIn.tap(second, second.findViewById(R.id.secondaryButton))
        assertTrue(StandIn.waitUntil { "\"Amount\":730" in alerts() && "\"Amount\":800" in alerts() })
        StandIn.closed(second, detail)
        StandIn.show(detail, "coach-notification-thresholds-second", "Solde en dessous de 730 €")
        // the salary alert's accounts: a second account chosen is kept by the server and counted again
        detail.finish()
        StandIn.closed(detail, again)
        StandIn.click(again.window.decorView, "Versement du salaire")
        val salary = StandIn.next(again)
        StandIn.show(salary, "coach-notification-salary", "1 compte sélectionné sur 7")
        StandIn.click(salary.window.decorView, "1 compte sélectionné sur 7")
        val choice = StandIn.next(salary)
        StandIn.show(choice, "coach-notification-accounts", "7 comptes")
        StandIn.tap(choice, choice.findViewById(R.id.expandableIcon))
        val accounts = StandIn.show(choice, "coach-notification-accounts-open", "Livret")
        StandIn.click(choice.window.decorView, accounts.split(" | ").first { it.startsWith("Livret") })
        choice.findViewById<View>(R.id.saveButton).performClick()
        val chosen = { synchronized(server.state) { events().first { it.path("userEventTypeIdentifier").asText() == "SalaryEvent" }.path("settings").path(0).path("value").asText() } }
        assertTrue(StandIn.waitUntil { chosen() == "[1,2]" })
        // the saved status closes the screen once the app has the server's answer (the salary screen reads it on resume)
        assertTrue(StandIn.waitDrawn(choice.window.decorView) { choice.isFinishing })
        StandIn.closed(choice, salary)
        StandIn.show(salary, "coach-notification-salary-again", "2 comptes sélectionnés sur 7")
        // an operations alert added: its name, amount, type and direction are kept by the server and listed again
        salary.finish()
        StandIn.closed(salary, again)
        StandIn.click(again.window.decorView, "Opérations")
        val operations = StandIn.next(again)
        StandIn.show(operations, "coach-notification-operations", "Ajouter un seuil")
        StandIn.click(operations.window.decorView, "Ajouter un seuil")
        val firstAlert = StandIn.next(operations)
        StandIn.show(firstAlert, "coach-notification-operation-alert", "Paiement par carte")
        assertLabelled(firstAlert, "Opérations", R.id.nameInputLayout to "Nom de l'alerte", R.id.amountInputLayout to "Montant minimum de l'opération (€)")
        // its title bar's close leaves it unsaved
        (StandIn.find(firstAlert.findViewById(R.id.toolbar)) { it is ImageButton } as ImageButton).performClick()
        assertTrue(StandIn.waitUntil { firstAlert.isFinishing })
        StandIn.closed(firstAlert, operations)
        StandIn.click(operations.window.decorView, "Ajouter un seuil")
        val alert = StandIn.next(operations)
        alert.findViewById<EditText>(R.id.nameEditText).setText("Gros achat")
        alert.findViewById<EditText>(R.id.amountEditText).setText("300")
        StandIn.click(alert.window.decorView, "Paiement par carte")
        StandIn.click(alert.window.decorView, "Opérations débitrices")
        alert.findViewById<View>(R.id.saveButton).performClick()
        val kept = { synchronized(server.state) { events().first { it.path("userEventTypeIdentifier").asText() == "TransactionUserDefinedEvent" }.path("settings").toString() } }
        assertTrue(StandIn.waitUntil { "Gros achat" in kept() })
        assertTrue(kept(), "300" in kept() && "CB" in kept())
        StandIn.closed(alert, operations)
        StandIn.show(operations, "coach-notification-operations-again", "Gros achat")
        // the card outstanding alert: the card chosen is kept by the server and counted again (chooseCard)
        operations.finish()
        StandIn.closed(operations, again)
        StandIn.show(again, "coach-notifications-cards", "Encours carte")
        val outstanding = chooseCard(again, "Encours carte", "PendingThresholdEvent", "outstanding")
        // its pending threshold opens its settings: 100 € raised to 150 €, kept by the server and shown again
        StandIn.click(outstanding.window.decorView, "Seuil d'encours")
        val pending = StandIn.next(outstanding)
        StandIn.show(pending, "coach-notification-pending-threshold", "100")
        assertLabelled(pending, "Seuil d'encours", R.id.amountInputLayout to "Seuil d'encours")
        // an emptied amount says so under the button
        pending.findViewById<EditText>(R.id.amountInput).setText("")
        StandIn.show(pending, "coach-notification-pending-empty", "Montant non renseigné")
        pending.findViewById<EditText>(R.id.amountInput).setText("150")
        pending.findViewById<View>(R.id.saveChoiceButton).performClick()
        val pendingKept = { synchronized(server.state) { events().first { it.path("userEventTypeIdentifier").asText() == "PendingThresholdEvent" }.path("settings").toString() } }
        assertTrue(StandIn.waitUntil { "\"150\"" in pendingKept() })
        assertTrue(StandIn.waitDrawn(pending.window.decorView) { pending.isFinishing })
        StandIn.closed(pending, outstanding)
        StandIn.show(outstanding, "coach-notification-pending-threshold-again", "150 €")
        // the non-euro alert: its switch turned on offers every card, one is left out; the others are flagged by the card server
        outstanding.finish()
        StandIn.closed(outstanding, again)
        StandIn.click(again.window.decorView, "Carte utilisée hors zone euro")
        val usage = StandIn.next(again)
        StandIn.show(usage, "coach-notification-usage", "claire.martin@exemple.fr")
        (StandIn.find(usage.window.decorView) { it is CompoundButton } as CompoundButton).performClick()
        val nonEuro = StandIn.next(usage)
        StandIn.show(nonEuro, "coach-notification-usage-cards", "4970102400")
        StandIn.click(nonEuro.window.decorView, "4970101234")
        nonEuro.findViewById<View>(R.id.saveButton).performClick()
        val flagged = { synchronized(server.state) { server.state.root.path("users").path(0).path("cards").filter { it.path("notificationForNonEuroInEEE").asBoolean() }.map { it.path("id").asText() } } }
        assertTrue(StandIn.waitUntil { flagged() == listOf("4970102", "4970103") })
        assertTrue(StandIn.waitDrawn(nonEuro.window.decorView) { nonEuro.isFinishing })
        StandIn.closed(nonEuro, usage)
        // the alert's screen reads the cards again: its switch is on, two cards of three counted
        StandIn.show(usage, "coach-notification-usage-again", "2 cartes sélectionnées sur 3")
        assertTrue((StandIn.find(usage.window.decorView) { it is CompoundButton } as CompoundButton).isChecked)
        // the card withdrawal alert: the same
        usage.finish()
        StandIn.closed(usage, again)
        StandIn.show(again, "coach-notifications-thresholds", "Paiements carte")
        val withdrawal = chooseCard(again, "Retraits carte", "CardWithdrawalThresholdEvent", "withdrawal")
        // the card payment alert: its push channel switched on is kept by the server and shown again
        withdrawal.finish()
        StandIn.closed(withdrawal, again)
        StandIn.click(again.window.decorView, "Paiements carte")
        val payment = StandIn.next(again)
        StandIn.show(payment, "coach-notification-payment", "Notification mobile")
        val pushRow = generateSequence(StandIn.find(payment.window.decorView) { it is TextView && it.text == "Notification mobile" }) { it.parent as? View }
            .first { row -> StandIn.find(row) { it is CompoundButton } != null }
        (StandIn.find(pushRow) { it is CompoundButton } as CompoundButton).performClick()
        val pushOn = { synchronized(server.state) { events().first { it.path("userEventTypeIdentifier").asText() == "CardPaymentThresholdEvent" }.path("subscriptions").any { it.path("channelName").asText() == "Push_Mobile" && it.path("isSubscribed").asBoolean() } } }
        assertTrue(StandIn.waitUntil { pushOn() })
        // the list reads the app's copy of the alerts, which the server's answer replaces: the saving toaster goes once the app has it
        val toaster = payment.findViewById<View>(R.id.loaderChannelUpdate)
        assertEquals("Alertes par Notification mobile activées", payment.findViewById<TextView>(R.id.toasterMessage).text.toString())
        assertTrue(StandIn.waitUntil { toaster.visibility == View.GONE })
        payment.finish()
        StandIn.closed(payment, again)
        StandIn.show(again, "coach-notifications-payment-again", "Paiements carte | Notification mobile")
    }

    /** An alert's settings screen: its title bar reads its title, each field says what it takes. */
    private fun assertLabelled(screen: Activity, title: String, vararg fields: Pair<Int, String>) {
        assertEquals("$title | Up", StandIn.titleBar(screen))
        fields.forEach { (id, hint) -> assertEquals(hint, screen.findViewById<TextInputLayout>(id).hint?.toString()) }
    }

    /** From the alerts list, a card alert's card chosen: kept by the server in the alert's settings, counted again on the alert's screen, returned. */
    private fun chooseCard(alerts: Activity, title: String, code: String, name: String): Activity {
        StandIn.click(alerts.window.decorView, title)
        val alert = StandIn.next(alerts)
        StandIn.show(alert, "coach-notification-$name", "Cartes concernées")
        StandIn.click(alert.window.decorView, "Cartes concernées")
        val cards = StandIn.next(alert)
        val shown = StandIn.show(cards, "coach-notification-$name-cards", "Visa")
        StandIn.click(cards.window.decorView, shown.split(" | ").first { it.startsWith("Visa") })
        StandIn.tap(cards, cards.findViewById(R.id.saveChoiceButton))
        val kept = { synchronized(server.state) { server.state.root.path("users").path(0).path("pfm").path("userEvents").first { it.path("userEventTypeIdentifier").asText() == code }.path("settings").toString() } }
        assertTrue(StandIn.waitUntil { "[11]" in kept() })
        // the saved status closes the screen once its animation, which goes on only while drawn, has ended
        assertTrue(StandIn.waitDrawn(cards.window.decorView) { cards.isFinishing })
        StandIn.closed(cards, alert)
        StandIn.show(alert, "coach-notification-$name-again", "1 carte sélectionnée sur 1")
        return alert
    }
}
