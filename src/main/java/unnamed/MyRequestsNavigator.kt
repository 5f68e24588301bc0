/*
 * Activity extension functions that open the "my requests" screens. Each builds an explicit Intent
 * for its target activity, puts its arguments into string-keyed extras and starts it. Only
 * openConfirmReceipt goes through an ActivityResultLauncher, so its caller receives a result; the
 * others start the activity without one. The extra keys used here must match those the target
 * activities read.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptoverview.ConfirmReceiptOverviewActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptthank.ConfirmReceiptThankActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.detail.MyRequestsDetailActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.homeloandetail.MyRequestsHomeLoanDetailActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.redirection.MyRequestsRedirectionActivity
import fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder.SignatureMultiFolderActivity
import androidx.activity.result.ActivityResultLauncher

// Possible navigation for subscription manaement features

fun Activity.openConfirmReceipt(
    launcher: ActivityResultLauncher<Intent>,
    myRequestId: String,
    homeLoanFolderId: String,
    homeLoanFolderSimpleId: String,
    productLabel: String
) {
    // Inside with, this is the Intent, so putExtra and launch act on it.
    with(Intent(this, ConfirmReceiptOverviewActivity::class.java)) {
        putExtra("MY_REQUEST_ID", myRequestId)
        putExtra("EXTRA_HOME_LOAN_FOLDER_ID", homeLoanFolderId)
        putExtra("EXTRA_HOME_LOAN_FOLDER_SIMPLE_ID", homeLoanFolderSimpleId)
        putExtra("EXTRA_HOME_LOAN_PRODUCT_LABEL", productLabel)
        launcher.launch(this)
    }
}

fun Activity.openMyRequestDetail(myRequestId: String) {
    with(Intent(this, MyRequestsDetailActivity::class.java)) {
        putExtra("MY_REQUEST_ID", myRequestId)
        // This is the Activity's startActivity, called with the Intent and a null options Bundle.
        startActivity(this, null)
    }
}

fun Activity.openHomeLoanDetail(
    myRequestId: String,
    homeLoanFolderId: String,
    timelineTitle: Int
) {
    with(Intent(this, MyRequestsHomeLoanDetailActivity::class.java)) {
        putExtra("MY_REQUEST_ID", myRequestId)
        putExtra("EXTRA_HOME_LOAN_FOLDER_ID", homeLoanFolderId)
        // timelineTitle is stored as an Int extra, so the target must read it as an Int, and the
        // same holds for mentionTwoText.
        putExtra("TIMELINE_TITLE", timelineTitle)
        startActivity(this, null)
    }
}

fun Activity.openSignatureFolder(myRequestId: String) {
    with(Intent(this, SignatureMultiFolderActivity::class.java)) {
        putExtra("MY_REQUEST_ID", myRequestId)
        startActivity(this, null)
    }
}

fun Activity.openRedirection(myRequestId: String) {
    with(Intent(this, MyRequestsRedirectionActivity::class.java)) {
        putExtra("MY_REQUEST_ID", myRequestId)
        startActivity(this, null)
    }
}

fun Activity.openConfirmReceiptThank(mentionTwoText: Int) {
    with(Intent(this, ConfirmReceiptThankActivity::class.java)) {
        putExtra("EXTRA_MENTION_TWO_TEXT", mentionTwoText)
        startActivity(this, null)
    }
}
