/*
 * Shows the home-loan receipt confirmation overview, tags its page load with the product label,
 * and hands over to the check-and-confirm offer screen. Four mandatory string extras are read from
 * the launching intent. The continue and confirm buttons both go to the same handler, which closes
 * this screen and forwards all four extras under the same keys.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptoverview

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.ExperimentalMaterial3Api
import fr.lantabex.pulsar.sdk.ui.mvi.MviActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkandconfirmreceiptoffer.CheckAndConfirmReceiptOfferActivity
import unnamed.setComposeContent

class ConfirmReceiptOverviewActivity : MviActivity() {

    // Each extra is read lazily from the launching intent and is mandatory
    private val myRequestId: String by lazy {
        val key = "MY_REQUEST_ID"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }
    private val homeLoanFolderId: String by lazy {
        val key = "EXTRA_HOME_LOAN_FOLDER_ID"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }
    private val homeLoanFolderSimpleId: String by lazy {
        val key = "EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }
    private val homeLoanProductLabel: String by lazy {
        val key = "EXTRA_HOME_LOAN_PRODUCT_LABEL"
        intent?.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable(key, String::class.java)
            } else {
                extras.get(key) as? String
            }
        } ?: error("Missing intent parameter for key: $key")
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
    override fun onCreateComplete(savedInstanceState: Bundle?) {
        // This first read of homeLoanProductLabel makes a missing label fail as soon as the screen
        // is created, while the other three extras throw only when a button is pressed.
        tagger.tag(
            "espacesouscrire_application_Pageload_espacesouscrire:rave:immoinformationaccuserreception",
            "typeSouscription" to "accuser reception",
            "libelleProduit" to homeLoanProductLabel,
        )
        setComposeContent {
            ConfirmReceiptOverviewScreen(
                onContinueClicked = ::finishAndOpenCheckOffer,
                onConfirmClicked = ::finishAndOpenCheckOffer,
            )
        }
    }

    private fun finishAndOpenCheckOffer() {
        // Finishing first removes this overview from the back stack, so backing out of the next
        // screen skips it, and the lazy extras can still be read afterwards.
        finish()
        val intent = Intent(this, CheckAndConfirmReceiptOfferActivity::class.java)
        // These keys match the ones this activity reads, so the next screen receives the same
        // request and folder context.
        intent.putExtra("MY_REQUEST_ID", myRequestId)
        intent.putExtra("EXTRA_HOME_LOAN_FOLDER_ID", homeLoanFolderId)
        intent.putExtra("EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID", homeLoanFolderSimpleId)
        intent.putExtra("EXTRA_HOME_LOAN_PRODUCT_LABEL", homeLoanProductLabel)
        startActivity(intent, null)
    }
}
