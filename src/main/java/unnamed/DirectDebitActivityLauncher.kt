/*
 * Extension functions on Activity that each build an explicit Intent for one Direct Debit screen,
 * attach the ids that screen needs under fixed extra keys, and start it. Screens whose outcome the
 * caller needs are started through an ActivityResultLauncher, so the result reaches the callback
 * registered with it; the others are started without a result. Every launch except validation goes
 * through the modal helpers with FLAG_ACTIVITY_CLEAR_TOP and a null last argument. Validation and
 * revocation open the same confirmation screen and differ only in the mode extra.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.directdebit.ui.companymandateconfirmation.DirectDebitCompanyMandateConfirmationActivity
import fr.lantabex.pulsar.directdebit.ui.companymandatecreate.DirectDebitCompanyMandateCreateActivity
import fr.lantabex.pulsar.directdebit.ui.companymandatedetail.DirectDebitCompanyMandateDetailActivity
import fr.lantabex.pulsar.directdebit.ui.coremandatedetail.CoreMandateDetailActivity
import fr.lantabex.pulsar.directdebit.ui.coremandatedetailedinformation.CoreMandateDetailedInformationActivity
import fr.lantabex.pulsar.directdebit.ui.detail.DirectDebitDetailActivity
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.DirectDebitCompanyMandatesFilterActivity
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.search.DirectDebitCompanyMandatesSearchActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.getCustomAnimationOptions

/**
 * Collection of methods allowing to launch one of the different Activities of Direct Debit
 *
 */

/**
 * Launch company mandate confirmation for validation
 */
fun Activity.launchCompanyMandateValidation(
    launcher: ActivityResultLauncher<Intent>,
    companyMandateId: String
) {
    val intent = Intent(this, DirectDebitCompanyMandateConfirmationActivity::class.java)
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_ID",
        companyMandateId
    )
    // Enums are Serializable, so this uses putExtra's Serializable overload; the confirmation
    // screen tells validation from revocation by this key.
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_CONFIRMATION_TYPE",
        ValidationMode.VALIDATE
    )
    // Launches straight through the launcher with the custom animation options, so no CLEAR_TOP
    // flag is applied, unlike every other launch here.
    launcher.launch(intent, getCustomAnimationOptions())
}

/**
 * Launch company mandate confirmation for revocation
 */
fun Activity.launchCompanyMandateRevocation(
    launcher: ActivityResultLauncher<Intent>,
    companyMandateId: String
) {
    val intent = Intent(this, DirectDebitCompanyMandateConfirmationActivity::class.java)
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_ID",
        companyMandateId
    )
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_CONFIRMATION_TYPE",
        ValidationMode.REVOCATE
    )
    // Same screen and extras as validation except the REVOCATE mode, started as a modal whose
    // result returns through the launcher.
    startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

/**
 * Launch core mandate detail
 */
fun Activity.launchCoreMandateDetail(
    companyMandateId: String,
    accountId: String
) {
    // The mandate id goes under the same key as the company mandate screens use, with the account
    // id alongside.
    val intent = Intent(this, CoreMandateDetailActivity::class.java)
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_ID",
        companyMandateId
    )
    intent.putExtra(
        "EXTRA_ACCOUNT_ID",
        accountId
    )
    // No launcher is involved, so this screen sends nothing back to the caller.
    startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

fun Activity.launchDirectDebitDetail(
    directDebitId: String,
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(this, DirectDebitDetailActivity::class.java)
    intent.putExtra("EXTRA_DIRECT_DEBIT_ID", directDebitId)
    // The detail screen's result returns through the given launcher.
    startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

fun Activity.launchCoreMandateDetailedInformation() {
    val intent = Intent(this, CoreMandateDetailedInformationActivity::class.java)
    // No extras are attached, so the screen gets no id from this call.
    startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

/**
 * Launch company mandate detail
 */
fun Activity.launchCompanyMandateDetail(
    companyMandateId: String,
    launcher: ActivityResultLauncher<Intent>
) {
    val intent = Intent(this, DirectDebitCompanyMandateDetailActivity::class.java)
    intent.putExtra(
        "EXTRA_COMPANY_MANDATE_ID",
        companyMandateId
    )
    startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

/**
 * Launch company mandate creation, for a result when a launcher is given
 */
fun Activity.launchCompanyMandateCreate(
    launcher: ActivityResultLauncher<Intent>?
) {
    val intent = Intent(this, DirectDebitCompanyMandateCreateActivity::class.java)
    // A null launcher falls back to a plain modal start, and the caller then receives no result.
    if (launcher != null) {
        startModalActivityForResult(intent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    } else {
        startModalActivity(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }
}

fun Activity.launchCompanyMandatesSearch(resultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(this, DirectDebitCompanyMandatesSearchActivity::class.java)
    // The search screen's result returns through the caller's launcher.
    startModalActivityForResult(intent, resultLauncher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}

fun Activity.launchCompanyMandatesFilter(resultLauncher: ActivityResultLauncher<Intent>) {
    val intent = Intent(this, DirectDebitCompanyMandatesFilterActivity::class.java)
    // The filter screen's result returns through the caller's launcher.
    startModalActivityForResult(intent, resultLauncher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}
