package unnamed

import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.documentsblue.ui.activated.DocumentsBlueActivatedActivity
import fr.lantabex.pulsar.documentsblue.ui.digitalsafe.DigitalSafeActivity
import fr.lantabex.pulsar.documentsblue.ui.interstitial.DocumentInterstitialActivity
import fr.lantabex.pulsar.documentsblue.ui.ribiban.RibIbanBlueActivity

/**
 * Intents of the documents hub's destinations: e-document enrolment (its interstitial), the digital
 * safe, and the accounts list to pick a RIB from.
 */
internal object DocumentsBlueIntents {

    fun edocEnrollment(context: Context) = Intent(context, DocumentInterstitialActivity::class.java)

    fun digitalSafe(context: Context) = Intent(context, DigitalSafeActivity::class.java)

    fun accountsList(context: Context) = Intent(context, RibIbanBlueActivity::class.java)
}

/**
 * The e-documents activated screen, naming the address the new documents are announced at.
 */
internal fun createEmailIntent(context: Context, email: String): Intent =
    Intent(context, DocumentsBlueActivatedActivity::class.java).putExtra("DOCUMENTSBLUE_USER_EMAIL", email)
