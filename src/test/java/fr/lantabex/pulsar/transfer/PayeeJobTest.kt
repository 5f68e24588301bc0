package fr.lantabex.pulsar.transfer

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import fr.lantabex.pulsar.appblueb2b.SignedInJobTest
import fr.lantabex.pulsar.appblueb2b.StandIn
import fr.lantabex.pulsar.directdebit.JobSession
import fr.lantabex.pulsar.transfer.TransferScreens.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.R

/**
 * Payees: the transfer home's payee list comes from the server; a malformed IBAN shows the app's message; a payee
 * typed in is added on the server and shows in the list; a payee's transfer opens with it as the account to credit; a payee's new name is kept (its form shows
 * no owner switch to a professional user), and a deleted payee leaves the list. The
 * new-payee deep link opens the same form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayeeJobTest : SignedInJobTest() {
    @Test
    fun payeeIsAddedUpdatedAndDeleted() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Bénéficiaires")
        val payees = StandIn.next(home)
        assertTrue(StandIn.waitUntil { shows(payees, "FOURNITURES DUPONT") })
        assertTrue(shows(payees, "LOYER ATELIER"))
        StandIn.draw(payees.window.decorView, "transfer-payees")
        // a new payee, its IBAN typed
        StandIn.click(payees.window.decorView, "Ajouter un bénéficiaire")
        val sheet = ShadowDialog.getLatestDialog()
        StandIn.draw(sheet.window!!.decorView, "transfer-payee-sheet")
        StandIn.click(sheet.window!!.decorView, "Saisir l’IBAN")
        val form = StandIn.next(payees)
        val iban = form.findViewById<EditText>(R.id.transfer_payee_item_iban)
        assertTrue(StandIn.waitUntil { iban.isShown })
        assertEquals("Blue B2B | Up", StandIn.titleBar(form))
        // each label over its own field, and the button that sends the payee reads as showSubmitButton writes it
        val labels = listOf(R.id.transfer_payee_iban, R.id.transfer_payee_name).map { form.findViewById<TextInputLayout>(it).hint }
        assertEquals(listOf("Compte", "Nom", "Valider"), labels + form.findViewById<TextView>(R.id.validate_button).text.toString())
        assertTrue(shows(form, "Destinataire"))
        iban.setText("FR27 3000 3012 3400 0123 4567 881")
        form.findViewById<EditText>(R.id.transfer_payee_item_name).setText("ATELIER MOREAU")
        form.findViewById<EditText>(R.id.transfer_payee_item_name).requestFocus()
        assertTrue(StandIn.waitUntil { shows(form, "L’IBAN saisi n’est pas valide") })
        StandIn.draw(form.window.decorView, "transfer-payee-bad-iban")
        iban.setText("FR26 3000 3012 3400 0123 4567 881")
        StandIn.tap(form, R.id.validate_button)
        assertTrue(StandIn.waitDrawn(form.window.decorView) { shows(form, "Bénéficiaire ajouté") && shows(form, "Continuer") })
        StandIn.draw(form.window.decorView, "transfer-payee-added")
        StandIn.click(form.window.decorView, "Continuer")
        StandIn.back(form)
        assertTrue(StandIn.waitUntil { shows(payees, "ATELIER MOREAU") })
        StandIn.draw(payees.window.decorView, "transfer-payees-added")
        // a payee's new name is kept
        TransferScreens.pick(payees, "FOURNITURES DUPONT")
        val detail = StandIn.next(payees)
        assertTrue(StandIn.waitDrawn(detail.window.decorView) { shows(detail, "BNP Paribas") })
        StandIn.draw(detail.window.decorView, "transfer-payee-detail")
        // its transfer: the form opens with the payee as the account to credit
        StandIn.click(detail.window.decorView, "Faire un virement")
        val transfer = StandIn.next(detail)
        assertTrue(StandIn.show(transfer, "transfer-payee-form", "Valider").contains("FOURNITURES DUPONT"))
        StandIn.closed(transfer.also { it.finish() }, detail)
        StandIn.tap(detail, R.id.transfer_payee_edit)
        val update = StandIn.next(detail)
        val name = update.findViewById<EditText>(R.id.transfer_payee_item_name)
        assertTrue(StandIn.waitUntil { name.text.toString() == "FOURNITURES DUPONT" })
        // the owner switch and its label are hidden from this professional user, as on the new-payee form and the detail
        name.setText("FOURNITURES DUPONT SA")
        StandIn.draw(update.window.decorView, "transfer-payee-update")
        assertTrue(listOf(R.id.text_view_titular, R.id.transfer_payee_item_switch).none { update.findViewById<View>(it).isShown })
        assertTrue(!shows(update, "Mon compte"))
        StandIn.tap(update, R.id.submit_button)
        assertTrue(StandIn.waitUntil { update.isFinishing })
        StandIn.back(StandIn.back(update))
        assertTrue(StandIn.waitUntil { shows(payees, "FOURNITURES DUPONT SA") })
        assertEquals("FOURNITURES DUPONT SA", server.state.user("1234567890").path("payees").first { it.path("id").asText() == "B201" }.path("label").asText())
        StandIn.draw(payees.window.decorView, "transfer-payees-updated")
        // another payee is deleted, once its question is answered
        TransferScreens.pick(payees, "LOYER ATELIER")
        val other = StandIn.next(payees)
        assertTrue(StandIn.waitUntil { shows(other, "La Banque Postale") })
        other.findViewById<View>(R.id.transfer_payee_delete).performClick()
        assertTrue(StandIn.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val question = ShadowDialog.getLatestDialog()
        StandIn.draw(question.window!!.decorView, "transfer-payee-delete-question")
        StandIn.click(question.window!!.decorView, "Supprimer")
        StandIn.back(other)
        assertTrue(StandIn.waitUntil { !shows(payees, "LOYER ATELIER") })
        StandIn.draw(payees.window.decorView, "transfer-payees-deleted")
        // the new-payee deep link opens the same form
        val linked = JobSession.deepLink("ad.dpn.link.tranfer.createpayee")
        assertEquals("TransferNewPayeeActivity", linked.javaClass.simpleName)
        assertTrue(StandIn.waitDrawn(linked.window.decorView) { linked.findViewById<View>(R.id.transfer_payee_item_iban).isShown })
        StandIn.draw(linked.window.decorView, "transfer-payee-deep-link")
    }
}

/** In the new payee's IBAN, a backspace over the space after a group erases the group's last character; the rest stays. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayeeIbanBackspaceJobTest : SignedInJobTest() {
    @Test
    fun aBackspaceOverASpaceKeepsTheIbanTyped() {
        val home = TransferScreens.home()
        StandIn.click(home.window.decorView, "Bénéficiaires")
        val payees = StandIn.next(home)
        assertTrue(StandIn.waitUntil { shows(payees, "FOURNITURES DUPONT") })
        StandIn.click(payees.window.decorView, "Ajouter un bénéficiaire")
        StandIn.click(ShadowDialog.getLatestDialog().window!!.decorView, "Saisir l’IBAN")
        val form = StandIn.next(payees)
        val iban = form.findViewById<EditText>(R.id.transfer_payee_item_iban)
        assertTrue(StandIn.waitUntil { iban.isShown })
        iban.requestFocus()
        "FR7630006000".forEach { iban.text!!.append(it) }
        assertEquals("FR76 3000 6000 ", iban.text.toString())
        iban.text!!.delete(iban.length() - 1, iban.length())
        assertEquals("FR76 3000 600", iban.text.toString())
    }
}
