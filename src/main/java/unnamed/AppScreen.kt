/*
 * Maps each app destination to the Activity class that hosts it and a short screen name, so
 * callers can pick a screen by enum constant and read both its launch class and its label from one
 * place.
 */
package unnamed

import android.app.Activity

import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisActivity
import fr.lantabex.pulsar.contact.ui.agency.ContactAgencyDetailActivity
import fr.lantabex.pulsar.settings.ui.main.SettingsActivity
import fr.lantabex.pulsar.transfer.ui.main.TransferMainActivity
import fr.lantabex.pulsar.transfer.ui.newpayee.TransferNewPayeeActivity
import fr.lantabex.pulsar.transfer.ui.ptoptransfercreation.TransferPtoPCreationActivity

/**
 * screenName does not always match the constant: PAYLIB gives "PayLib", TRANSFERWISE
 * "Transferwise" and CONTACT "Agency".
 */
enum class AppScreen(val activity: Class<out Activity>, val screenName: String) {
    ACCOUNTS(SynthesisActivity::class.java, "Accounts"),
    NEW_PAYEE(TransferNewPayeeActivity::class.java, "NewPayee"),
    PAYLIB(TransferPtoPCreationActivity::class.java, "PayLib"),
    TRANSFERWISE(TransferMainActivity::class.java, "Transferwise"),
    CONTACT(ContactAgencyDetailActivity::class.java, "Agency"),
    SETTINGS(SettingsActivity::class.java, "Settings")
}
