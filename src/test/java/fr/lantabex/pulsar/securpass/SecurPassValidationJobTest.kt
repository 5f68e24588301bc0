package fr.lantabex.pulsar.securpass

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import fr.lantabex.pulsar.appblueb2b.R
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.gms.push.GmsMessagingService
import fr.lantabex.pulsar.securpass.ui.validation.outband.ConfirmOperationOutbandActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.success.OutbandSuccessActivity
import fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata.IcgAuthenticationTransaction
import fr.lantabex.pulsar.transfer.TransferScreens
import fr.lantabex.pulsar.transfer.ui.newpayee.TransferNewPayeeActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber

/**
 * SecurPass validation: with this device enrolled, the bank asks the SecurPass server for the signature of an
 * operation; its push, as the messaging library delivers it, posts a notification and, the app being in the foreground,
 * opens the operation read from the server; a wrong PIN is refused and counted, the right one signs it (proven to the server in the device's
 * authenticated session) and the success screen follows; a second operation refused is cancelled on the server.
 * In band: a transfer to a payee, which the bank lets through only once SecurPass has signed it (a step-up), goes on
 * this device from its summary to the log in, which has this device's keyring sign the operation with the PIN; the
 * transfer then goes through. The answer to a payment request, signed, is named so on its success screen. A last operation
 * pushed is shown (not the refused one), and three wrong PINs block it:
 * the blocked PIN screen offers SecurPass' reactivation.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecurPassValidationJobTest : SignedInJobTest() {

    /** The bank's back end asks the SecurPass server to have the keyring sign a transfer; the push it sends, delivered and tapped. */
    private fun operation(keyring: String, amount: String, creditor: String, ops: String = "\"ops_Type\":\"OPS_VIRT_UNIT\""): ConfirmOperationOutbandActivity {
        val description = """{"type_Fonct":"OPS","type_Tech":"out-band",$ops,"ops_Mt":"$amount","ops_Cur":"EUR","ops_Nomben":"$creditor","ops_Pays":"FR"}"""
        val request = """{"securPassId":"$keyring","description":$description,"title":"Validez votre virement","text":"Un virement de $amount EUR attend votre validation"}"""
        val connection = URL("http://127.0.0.1:8080/ccmid/api/v8/transactions/signatures").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(request.toByteArray()) }
        assertEquals(200, connection.responseCode)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = server.state.root.path("ccmid").path("appInstances").elements().next().path("pushes").last()
        val data = Bundle().apply { push.fields().forEach { putString(it.key, it.value.asText()) } }
        Robolectric.buildService(GmsMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(data))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        StandIn.waitUntil { notifications.allNotifications.any { it.extras.getString("android.text").orEmpty().contains(amount) } }
        // the app in the foreground reads the pending operation at once and opens its validation screen
        var shown: Intent? = null
        StandIn.waitUntil { shown = shadowOf(app).nextStartedActivity; shown != null }
        return StandIn.open(ConfirmOperationOutbandActivity::class.java, shown!!) as ConfirmOperationOutbandActivity
    }

    private fun signature(at: Int) = server.state.root.path("ccmid").path("signatures").elements().asSequence().elementAt(at)

    @Test
    fun anOperationSignedWithThePinAnotherRefused() {
        SecurPassSession.enrol(server)
        val keyring = server.state.root.path("users").path(0).path("securPass").path("devices").last().path("securPassId").asText()
        // the operation read from the server: the transfer's amount and creditor, accepted with the PIN
        val confirmation = operation(keyring, "120.00", "Garage Martin")
        StandIn.show(confirmation, "securpass-validation-1-operation", "Garage Martin")
        SecurPassSession.tap(confirmation, "Valider")
        StandIn.waitUntil { confirmation.findViewById<View>(R.id.virtualPasswordKeyBoard) != null }
        StandIn.show(confirmation, "securpass-validation-2-pin", SecurPassSession.string(R.string.pinValidationTitle))
        // a wrong PIN: the server refuses its proof and counts it, the app says how many tries are left
        SecurPassSession.type(confirmation, "1111")
        StandIn.show(confirmation, "securpass-validation-3-pin-wrong", "Il vous reste 2 essais")
        assertEquals(1, signature(0).path("pinErrors").asInt())
        // the typed digits are cleared once the error has played
        val pin = confirmation.findViewById<ViewGroup>(R.id.pinView)
        StandIn.waitUntil { (0 until pin.childCount).none { (pin.getChildAt(it) as? CheckBox)?.isChecked == true } }
        SecurPassSession.type(confirmation, "2580")
        val success = StandIn.next(confirmation)
        assertEquals(OutbandSuccessActivity::class.java, success.javaClass)
        StandIn.show(success, "securpass-validation-4-signed", "Opération validée")
        assertEquals("Blue B2B", StandIn.titleBar(success))
        // a confirmed operation offers its close button only, no empty second one
        assertEquals(listOf("Fermer"), listOf(R.id.primaryButton, R.id.secondaryButton).map { success.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        assertEquals("FINISHED", signature(0).path("status").asText())
        // closed, the validation screen has no other operation to show and closes too
        StandIn.click(success.window.decorView, "Fermer")
        StandIn.waitUntil { StandIn.back(success).isFinishing }
        // another one refused: cancelled on the server
        val refusal = operation(keyring, "980.00", "Inconnu SARL")
        StandIn.show(refusal, "securpass-validation-5-operation", "Inconnu SARL")
        SecurPassSession.tap(refusal, "Refuser")
        StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog().window!!.decorView
        StandIn.show(ask, "securpass-validation-6-refuse", SecurPassSession.string(R.string.pin_security_title))
        StandIn.click(ask, "Oui")
        StandIn.show(StandIn.next(refusal), "securpass-validation-7-refused", "Opération refusée")
        assertEquals("CANCELLED", signature(1).path("status").asText())
        inBand()
        // the answer to a payment request (REP_DRE), signed: the success screen names it, not a cheque-book order
        val answer = operation(keyring, "60.00", "Fleurs Lenoir", "\"ops_Type\":\"OPS_ACCES\",\"ops_Id\":\"REP_DRE\",\"origine\":\"Fleurs Lenoir\"")
        StandIn.show(answer, "securpass-validation-8-answer", "Réponse à une demande à valider")
        SecurPassSession.tap(answer, "Valider")
        StandIn.waitUntil { answer.findViewById<View>(R.id.virtualPasswordKeyBoard) != null }
        SecurPassSession.type(answer, "2580")
        val answered = StandIn.next(answer)
        StandIn.show(answered, "securpass-validation-9-answer-signed", "Réponse à une demande validée")
        StandIn.click(answered.window.decorView, "Fermer")
        StandIn.waitUntil { StandIn.back(answered).isFinishing }
        // a last operation: shown (not the refused one), three wrong PINs block the keyring
        val third = operation(keyring, "45.00", "Papeterie Centrale")
        StandIn.show(third, "securpass-blocked-1-operation", "Papeterie Centrale")
        SecurPassSession.tap(third, "Valider")
        StandIn.waitUntil { third.findViewById<View>(R.id.virtualPasswordKeyBoard) != null }
        val digits = third.findViewById<ViewGroup>(R.id.pinView)
        for (wrong in 1..2) {
            SecurPassSession.type(third, "1111")
            StandIn.waitUntil { synchronized(server.state) { signature(4).path("pinErrors").asInt() == wrong } }
            StandIn.show(third, "securpass-blocked-2-pin-wrong-$wrong", "Il vous reste")
            StandIn.waitUntil { (0 until digits.childCount).none { (digits.getChildAt(it) as? CheckBox)?.isChecked == true } }
        }
        SecurPassSession.type(third, "1111")
        StandIn.show(StandIn.next(third), "securpass-blocked-3-blocked", "Réactiver SecurPass")
        assertEquals(3, signature(4).path("pinErrors").asInt())
    }

    /** From the More menu's bottom bar, a transfer to a payee: its summary confirmed, the step-up the bank asks runs in band. */
    private fun inBand() {
        val more = SecurPassSession.backToMore()
        StandIn.click(more.window.decorView, "Virements")
        val home = StandIn.next(more)
        StandIn.waitUntil { TransferScreens.shows(home, "Historique") }
        // the menu holds its clicks while it settles
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        StandIn.click(home.window.decorView, "Virement")
        val creation = StandIn.next(home)
        creation.findViewById<View>(R.id.secondAccount).performClick()
        val debit = StandIn.next(creation)
        TransferScreens.pick(debit, "450,35")
        StandIn.back(debit)
        creation.findViewById<View>(R.id.firstAccount).performClick()
        val credit = StandIn.next(creation)
        // the tabs take a click once the user's accounts are listed
        StandIn.show(credit, "securpass-inband-1-credit", "Livret A")
        // enrolled, the customer may add a payee: "Ajouter un bénéficiaire", under the accounts, opens its form to a finger's tap
        StandIn.tap(credit, R.id.add_payee_button)
        val newPayee = StandIn.next(credit)
        assertEquals(TransferNewPayeeActivity::class.java, newPayee.javaClass)
        (newPayee as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StandIn.back(newPayee)
        StandIn.click(credit.window.decorView, "Bénéficiaires")
        TransferScreens.pick(credit, "FOURNITURES DUPONT")
        StandIn.back(credit)
        creation.findViewById<EditText>(R.id.transferAmount).apply { requestFocus() }.setText("250")
        StandIn.waitUntil { creation.findViewById<View>(R.id.submitButton).isEnabled }
        creation.findViewById<View>(R.id.submitButton).performClick()
        val choice = StandIn.next(creation)
        StandIn.show(choice, "securpass-inband-2-choice", "Virement standard")
        choice.findViewById<View>(R.id.make_transfer_simple_button).performClick()
        val summary = StandIn.next(choice)
        StandIn.show(summary, "securpass-inband-3-summary", "FOURNITURES DUPONT")
        summary.findViewById<View>(R.id.make_transfer_button).performClick()
        // refused for want of SecurPass: the log in with the bank's step-up token has this device's keyring sign it
        val validation = StandIn.next(StandIn.next(summary))
        StandIn.show(validation, "securpass-inband-4-identity", SecurPassSession.string(R.string.continueButton))
        validation.findViewById<View>(R.id.identityCheckButton).performClick()
        StandIn.waitUntil { validation.findViewById<View>(R.id.virtualPasswordKeyBoard) != null }
        StandIn.show(validation, "securpass-inband-5-pin", SecurPassSession.string(R.string.pinValidationTitle))
        SecurPassSession.type(validation, "2580")
        // signed, the log in ends and the summary sends the transfer again: the bank takes it
        StandIn.back(StandIn.back(validation))
        StandIn.show(summary, "securpass-inband-6-done", "Terminer")
        assertEquals("FINISHED", signature(2).path("status").asText())
        val transfers = server.state.root.path("users").path(0).path("transfers")
        assertEquals(250.0, transfers.last().path("amount").path("value").asDouble(), 0.0)
    }
}

/** An operation pushed to the device is read from its payload, which holds the customer's data: none of it goes to the app's log. */
class SecurPassOperationLogTest {
    @Test
    fun theOperationReadKeepsItsPayloadOutOfTheLog() {
        val description = """{"type_Fonct":"OPS","type_Tech":"out-band","ops_Type":"OPS_VIRT_UNIT","ops_Mt":"75.00","ops_Cur":"EUR","ops_Nomben":"Imprimerie Roche","ops_Pays":"FR"}"""
        val logged = mutableListOf<String>()
        val log = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (priority >= Log.INFO) logged += message }
        }
        Timber.plant(log)
        try {
            assertEquals("out-band", IcgAuthenticationTransaction.importFromJson(description)?.technicalType)
        } finally {
            Timber.uproot(log)
        }
        assertEquals(emptyList<String>(), logged.filter { "Imprimerie Roche" in it })
    }
}
