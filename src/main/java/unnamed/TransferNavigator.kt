/*
 * Gathers the transfer feature's screen openings in one object, most of them building an intent
 * for a target screen and handing it to one of several launch paths. Key-based entries go through
 * the BaseActivity's navigator with a NavigationKey and optional bundle. Result-returning ones
 * pass the intent to an ActivityResultLauncher, either directly or through launchWithLauncher.
 * Fire-and-forget ones call startActivity with no options or with a scene-transition bundle, and
 * one uses startModalActivity. Extras use plain string keys, and the PtoP enrollment flags carry
 * state from one screen to the next.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.transfer.ui.accountcreditlist.TransferAccountCreditListActivity
import fr.lantabex.pulsar.transfer.ui.accountdebitlist.TransferAccountDebitListActivity
import fr.lantabex.pulsar.transfer.ui.creation.TransferCreationActivity
import fr.lantabex.pulsar.transfer.ui.creationdetail.TransferCreationDetailActivity
import fr.lantabex.pulsar.transfer.ui.epiconfiguration.EpiConfigurationActivity
import fr.lantabex.pulsar.transfer.ui.history.TransferHistoryActivity
import fr.lantabex.pulsar.transfer.ui.historydetail.TransferHistoryDetailActivity
import fr.lantabex.pulsar.transfer.ui.historyedition.TransferHistoryEditionActivity
import fr.lantabex.pulsar.transfer.ui.instantpayment.TransferInstantPaymentActivity
import fr.lantabex.pulsar.transfer.ui.instantpaymentconfiguration.TransferInstantPaymentConfigurationActivity
import fr.lantabex.pulsar.transfer.ui.lifeInsurance.TransferLifeInsuranceActivity
import fr.lantabex.pulsar.transfer.ui.onboarding.OnBoardingActivity
import fr.lantabex.pulsar.transfer.ui.payee.PayeeListActivity
import fr.lantabex.pulsar.transfer.ui.payeenewocr.TransferPayeeNewOCRActivity
import fr.lantabex.pulsar.transfer.ui.ptopaccounteligiblelist.TransferPtoPAccountEligibleListActivity
import fr.lantabex.pulsar.transfer.ui.ptopaccountsettings.TransferPtoPAccountSettingsActivity
import fr.lantabex.pulsar.transfer.ui.ptopcondition.TransferPtoPConditionActivity
import fr.lantabex.pulsar.transfer.ui.ptopconditiondetail.TransferPtoPConditionDetailActivity
import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationActivity
import fr.lantabex.pulsar.transfer.ui.ptopnewpayee.TransferPtoPNewPayeeActivity
import fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist.TransferPtoPPayeeContactListActivity
import fr.lantabex.pulsar.transfer.ui.ptoptransfercreation.TransferPtoPCreationActivity
import fr.lantabex.pulsar.transfer.ui.summary.TransferSummaryActivity
import fr.lantabex.pulsar.transfer.ui.wise.currencylist.WiseCurrencyListActivity
import fr.lantabex.pulsar.transfer.ui.wise.faq.WiseFaqActivity
import fr.lantabex.pulsar.transfer.ui.wise.onboarding.WiseOnBoardingActivity
import fr.lantabex.pulsar.transfer.ui.wise.quote.WiseQuoteActivity

/**
 * Stateless holder of navigation entry points, so every method can be called from any screen. The
 * suppression covers the TooManyFunctions and LargeClass warnings that this many entries trigger.
 */
@Suppress("TooManyFunctions", "LargeClass")
object TransferNavigator {

    /**
     * No parameters are sent, so the target gets no extras. The navigator decides which screen the
     * key maps to, and the result arrives through launcher.
     */
    fun navigateToKey(activity: BaseActivity, launcher: ActivityResultLauncher<Intent>, navigationKey: NavigationKey) {
        activity.navigator.navigateToForResult(activity, navigationKey, launcher)
    }

    fun navigateToPayeeUpdate(activity: BaseActivity, launcher: ActivityResultLauncher<Intent>, referenceId: String) {
        // Extras here go as a bundle inside NavigationParameters, the navigator's form, unlike the
        // raw Intent extras used by the open methods below.
        activity.navigator.navigateToForResult(
            activity = activity,
            key = NavigationKey.TRANSFER_PAYEE_UPDATE,
            launcher = launcher,
            parameters = NavigationParameters(bundle = bundleOf("PAYEE_REFERENCE" to referenceId))
        )
    }

    /**
     * payeeCountry may be null; bundleOf still writes the key, with a null string as its value.
     */
    fun navigateToPayeeCountrySelection(activity: BaseActivity, launcher: ActivityResultLauncher<Intent>, payeeCountry: String?) {
        activity.navigator.navigateToForResult(
            activity = activity,
            key = NavigationKey.TRANSFER_PAYEE_COUNTRY_SELECTION,
            launcher = launcher,
            parameters = NavigationParameters(bundle = bundleOf("TRANSFER_INTENT_PAYEE_COUNTRY_CODE" to payeeCountry))
        )
    }

    /**
     * The caller supplies the key, so the prefill flag can reach any screen the navigator maps;
     * the value sent is always true.
     */
    fun navigateToPayeeWithPrefilledIban(
        activity: BaseActivity,
        launcher: ActivityResultLauncher<Intent>,
        navigationKey: NavigationKey,
    ) {
        activity.navigator.navigateToForResult(
            activity = activity,
            key = navigationKey,
            launcher = launcher,
            parameters = NavigationParameters(
                bundle = bundleOf("TRANSFER_INTENT_PAYEE_PRE_FILLED_IBAN" to true)
            )
        )
    }

    /**
     * The id goes as a string extra, and the detail screen's result comes back through launcher.
     */
    fun openHistoryDetail(activity: Activity, transferId: String, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferHistoryDetailActivity::class.java)
            .putExtra("TRANSFER_ID_INTENT", transferId)
        activity.launchWithLauncher(intent, launcher)
    }

    /**
     * launch builds an extras-free intent for the class and hands it straight to launcher, without
     * going through launchWithLauncher.
     */
    fun openInstantPayment(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferInstantPaymentActivity::class.java)

    /**
     * A null options bundle starts the screen with the default transition, and no result is
     * awaited.
     */
    fun openEpiConfiguration(activity: Activity) {
        activity.startActivity(Intent(activity, EpiConfigurationActivity::class.java), null)
    }

    /**
     * No extras are sent, unlike openHistoryDetail; the result returns through launcher.
     */
    fun openHistoryEdition(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferHistoryEditionActivity::class.java)
        activity.launchWithLauncher(intent, launcher)
    }

    fun openInstantPaymentConfiguration(activity: Activity) {
        activity.startActivity(Intent(activity, TransferInstantPaymentConfigurationActivity::class.java), null)
    }

    /**
     * This is the only modal opening here. It passes FLAG_ACTIVITY_CLEAR_TOP, which on Android
     * closes the activities above an existing instance of the target in the task instead of
     * stacking another copy.
     */
    fun openLifeInsurance(activity: Activity) {
        activity.startModalActivity(
            Intent(activity, TransferLifeInsuranceActivity::class.java),
            Intent.FLAG_ACTIVITY_CLEAR_TOP,
            null
        )
    }

    fun openPayeeNewOcr(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferPayeeNewOCRActivity::class.java)

    fun openPayeeList(activity: Activity) {
        activity.startActivity(Intent(activity, PayeeListActivity::class.java), null)
    }

    fun openPtoPConfiguration(activity: Activity) {
        activity.startActivity(Intent(activity, PtoPConfigurationActivity::class.java), null)
    }

    /**
     * isEnrollment defaults to false. activity only supplies the intent's context, since the
     * launch goes straight to launcher.
     */
    fun openPtoPAccountEligibleList(activity: Activity, launcher: ActivityResultLauncher<Intent>, isEnrollment: Boolean = false) {
        val intent = Intent(activity, TransferPtoPAccountEligibleListActivity::class.java).apply {
            putExtra("TRANSFER_INTENT_PTOP_ACCOUNT_ELIGIBLE_LIST_IS_ENROLLMENT", isEnrollment)
        }
        launcher.launch(intent)
    }

    fun openPtoPAccountSettings(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferPtoPAccountSettingsActivity::class.java).apply {
                // The enrollment flag is written as false explicitly, as the counterpart of
                // openPtoPAccountSettingsEnrollment.
                putExtra("TRANSFER_INTENT_PTOP_ACCOUNT_SETTINGS_IS_ENROLLMENT", false)
            },
            null
        )
    }

    /**
     * Sets the enrollment flag to true. It also copies whether previousIntent is PtoP, according
     * to TransferIntentReader, into the make-transfer-after-enrollment flag, so the earlier choice
     * carries forward.
     */
    fun openPtoPAccountSettingsEnrollment(activity: Activity, previousIntent: Intent, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferPtoPAccountSettingsActivity::class.java).apply {
            putExtra("TRANSFER_INTENT_PTOP_ACCOUNT_SETTINGS_IS_ENROLLMENT", true)
            putExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", TransferIntentReader.isPtoP(previousIntent))
        }
        activity.launchWithLauncher(intent, launcher)
    }

    fun openDocumentPicker(launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
        }
        launcher.launch(intent)
    }

    // region History list
    fun openTransferHistory(activity: Activity) {
        activity.startActivity(Intent(activity, TransferHistoryActivity::class.java), null)
    }
    // endregion

    // region PtoP
    fun openPtoPPayeeContactList(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferPtoPPayeeContactListActivity::class.java)

    fun openPtoPNewPayee(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferPtoPNewPayeeActivity::class.java)

    /**
     * Builds the same intent and launch as openPtoPNewPayee.
     */
    fun openPtoPNewPayeeForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferPtoPNewPayeeActivity::class.java)

    /**
     * Sets the make-transfer flag to false explicitly; openPtoPConditionAfterEnrollment opens the
     * same screen with true.
     */
    fun openPtoPConditionForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferPtoPConditionActivity::class.java).apply {
            putExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", false)
        }
        activity.launchWithLauncher(intent, launcher)
    }

    /**
     * Here the flag is not fixed: it mirrors TransferIntentReader.isPtoP on previousIntent.
     */
    fun openPtoPConditionDetailForResult(activity: Activity, previousIntent: Intent, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferPtoPConditionDetailActivity::class.java).apply {
            putExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", TransferIntentReader.isPtoP(previousIntent))
        }
        activity.launchWithLauncher(intent, launcher)
    }

    /**
     * No make-transfer flag is set, so the extra is absent rather than false, and no result is
     * awaited.
     */
    fun openPtoPConditionDetail(activity: Activity) {
        val intent = Intent(activity, TransferPtoPConditionDetailActivity::class.java)
        activity.startActivity(intent, null)
    }

    fun openPtoPCreation(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferPtoPCreationActivity::class.java),
            null
        )
    }

    /**
     * The scene-transition bundle is passed as the start options so the two views animate into the
     * PtoP creation screen.
     */
    fun openPtoPCreationWithSharedElements(activity: Activity, sharedAmount: View, sharedTransferTitle: View) {
        val options = createSharedElementOptions(sharedAmount, activity, sharedTransferTitle)
        activity.startActivity(
            Intent(activity, TransferPtoPCreationActivity::class.java),
            options.toBundle(),
        )
    }

    /**
     * Same intent as startPtoPConditionAfterEnrollment: the condition screen with the
     * make-transfer flag true and no result awaited.
     */
    fun openPtoPConditionAfterEnrollment(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferPtoPConditionActivity::class.java).apply {
                putExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", true)
            },
            null
        )
    }

    // endregion

    // region transfer summary
    fun openTransferSummary(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // Launches straight through launcher; activity only provides the context.
        val intent = Intent(activity, TransferSummaryActivity::class.java)
        launcher.launch(intent)
    }
    // endregion

    // region Creation
    fun openCreation(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferCreationActivity::class.java),
            null
        )
    }

    /**
     * Result-returning counterpart of openCreation.
     */
    fun openCreationForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        val intent = Intent(activity, TransferCreationActivity::class.java)
        activity.launchWithLauncher(intent, launcher)
    }

    /**
     * Uses the same shared-element options as openPtoPCreationWithSharedElements, but targets the
     * standard creation screen.
     */
    fun openCreationWithSharedElements(activity: Activity, sharedAmount: View, sharedTransferTitle: View) {
        val options = createSharedElementOptions(sharedAmount, activity, sharedTransferTitle)
        activity.startActivity(
            Intent(activity, TransferCreationActivity::class.java),
            options.toBundle(),

        )
    }

    /**
     * Builds the same intent as openPtoPCreation.
     */
    fun openPtoPTransferCreation(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferPtoPCreationActivity::class.java),
            null
        )
    }

    /**
     * The debit and credit list screens below both return their result through launcher.
     */
    fun openAccountDebitList(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferAccountDebitListActivity::class.java)

    fun openAccountCreditList(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferAccountCreditListActivity::class.java)

    fun openCreationDetail(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, TransferCreationDetailActivity::class.java)

    // endregion

    // region onBoarding
    fun openOnBoarding(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // Launched directly through launcher, so the onboarding result goes to that launcher's
        // callback.
        val intent = Intent(activity, OnBoardingActivity::class.java)
        launcher.launch(intent)
    }
    // endregion

    fun openWiseOnBoarding(activity: Activity) {
        activity.startActivity(Intent(activity, WiseOnBoardingActivity::class.java), null)
    }

    fun openWiseCurrencyList(activity: Activity, launcher: ActivityResultLauncher<Intent>) = launch(activity, launcher, WiseCurrencyListActivity::class.java)

    fun openWiseFaq(activity: Activity) {
        activity.startActivity(Intent(activity, WiseFaqActivity::class.java), null)
    }

    fun openWiseQuote(activity: Activity) {
        activity.startActivity(Intent(activity, WiseQuoteActivity::class.java), null)
    }

    // region Helpers
    private fun launch(activity: Activity, launcher: ActivityResultLauncher<Intent>, screen: Class<*>) =
        launcher.launch(Intent(activity, screen))

    /**
     * Pairs each view with a transition name read from string resources. The target screen's views
     * need the same names, or those views do not animate. Note that activity sits between the two
     * views in the parameter order.
     */
    fun createSharedElementOptions(sharedAmount: View, activity: Activity, sharedTransferTitle: View): ActivityOptions =
        ActivityOptions.makeSceneTransitionAnimation(
            activity,
            Pair(sharedAmount, activity.getString(CreationSharedElement.TRANSFER_CREATION_SHARED_AMOUNT)),
            Pair(sharedTransferTitle, activity.getString(CreationSharedElement.TRANSFER_CREATION_SHARED_TRANSFER_TITLE))
        )

    /**
     * Builds the same intent as openPtoPConditionAfterEnrollment, so the two are interchangeable.
     */
    fun startPtoPConditionAfterEnrollment(activity: Activity) {
        activity.startActivity(
            Intent(activity, TransferPtoPConditionActivity::class.java).apply {
                putExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", true)
            },
            null
        )
    }
    // endregion
}
