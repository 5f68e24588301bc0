/*
 * Hosts the insurance context flow. It reads product, subcategory, contract and action values from
 * the launching intent and hands them to a Koin-injected presenter. It then shows a loader or an
 * error, closes, or opens a web view as the presenter asks. Both web views start through one
 * result launcher, and handleActivityResult unpacks their result and passes it back to the
 * presenter. In onInit, any navigation key other than the two listed makes the presenter go back
 * at once.
 */
package fr.lantabex.pulsar.insurancesblue.ui.context

import unnamed.preventScreenshots
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.insurancesblue.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.InsuranceContextView
import unnamed.InsurancesBlueContextBinding
import unnamed.InsurancesIntentContext
import unnamed.InsurancesParameters
import unnamed.Message
import unnamed.NavigationKey
import unnamed.NotificationActionCode
import unnamed.PegaWebViewLauncher
import unnamed.ProductCategory
import unnamed.WebViewType
import unnamed.launchWebViewForResult
import unnamed.putEndFormMessage

class InsurancesBlueContextActivity : MvpActivity<InsurancesBlueContextView, InsuranceContextView>(), InsurancesBlueContextView {

    /**
     * Resolved lazily, so the intent is read the first time presenter is used, which is in onInit;
     * the four values are passed in this constructor order.
     */
    private val viewModel: InsuranceContextView by inject {
        parametersOf(
            InsurancesParameters(
                readProductType(),
                resolveSubcategory(),
                readContextId(),
                resolveAction()
            )
        )
    }
    private val binding: InsurancesBlueContextBinding by lazy(LazyThreadSafetyMode.NONE) {
        InsurancesBlueContextBinding.inflate(layoutInflater)
    }

    override val presenter: InsuranceContextView
        get() = viewModel

    /**
     * Registered while the activity is constructed, because result launchers must be registered
     * before the activity reaches the started state.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        preventScreenshots()
        when (navigationKey) {
            NavigationKey.INSURANCES_CONSULT_ETNA, NavigationKey.INSURANCES_SINISTERS -> presenter.showInsuranceAction(navigationKey)
            else -> presenter.goBack()
        }
    }

    /**
     * A partner operation carried by the intent takes precedence. Otherwise the navigation key
     * picks the code: for example, SUBSCRIPTION_INSURANCE_CAR gives the SUBSCRIBE code, and
     * unlisted keys fall back to an empty action.
     */
    private fun resolveAction(): String = InsurancesIntentContext.getPartnerOperation(intent) ?: when (navigationKey) {
        NavigationKey.SUBSCRIPTION_INSURANCE_CAR,
        NavigationKey.SUBSCRIPTION_INSURANCE_MOTORCYCLE,
        NavigationKey.SUBSCRIPTION_INSURANCE_HOUSE,
        NavigationKey.INSURANCES_SIMULATIONS_CONSULT -> NotificationActionCode.SUBSCRIBE.code
        NavigationKey.INSURANCES_SERVICES -> NotificationActionCode.SERVICE.code
        NavigationKey.INSURANCES_CONSULT_PEGA -> NotificationActionCode.OPEN.code
        else -> ""
    }

    /**
     * Uses the same precedence as resolveAction: the intent's product type code comes first, then
     * a category from the key. So INSURANCES_SERVICES maps to HOUSE and unlisted keys map to
     * OTHER.
     */
    private fun resolveSubcategory(): String = InsurancesIntentContext.getProductTypeCode(intent) ?: when (navigationKey) {
        NavigationKey.SUBSCRIPTION_INSURANCE_CAR -> ProductCategory.CAR.code
        NavigationKey.SUBSCRIPTION_INSURANCE_MOTORCYCLE -> ProductCategory.MOTORCYCLE.code
        NavigationKey.INSURANCES_SERVICES,
        NavigationKey.SUBSCRIPTION_INSURANCE_HOUSE -> ProductCategory.HOUSE.code
        else -> ProductCategory.OTHER.code
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        // When the result has no data, the message stays null and both flags become false through
        // the == true checks.
        val endFormMessage = activityResult.data?.let { with(PegaWebViewLauncher) { it.getEndFormMessage() } }
        val endFormRefresh = activityResult.data?.let { with(PegaWebViewLauncher) { it.getEndFormRefresh() } } == true
        val endFormSignature = activityResult.data?.let { with(PegaWebViewLauncher) { it.getEndFormSignature() } } == true
        presenter.showInsuranceDetails(endFormMessage, endFormRefresh, endFormSignature)
    }

    override fun showLoading() {
        binding.loader.showMessageOnly(getString(R.string.loading_generic_message))
    }

    override fun showError(message: Message) {
        binding.loader.showError(message.resolveToString(this))
    }

    /**
     * When signing, the signature request list opens before this screen finishes; the end form
     * message is returned only when it is non-empty.
     */
    override fun close(isSigning: Boolean, endFormMessage: String) {
        if (isSigning) {
            navigator.navigateTo(this, NavigationKey.REQUESTS_SIGN_LIST)
        }
        if (endFormMessage.isNotEmpty()) {
            // The activity's own launching intent is reused as the result data, with result code
            // 155.
            val data = intent.apply { putEndFormMessage(endFormMessage) }
            setResult(155, data)
        }
        finish()
    }

    override fun openWebView(url: String, postParams: Map<String, String>) {
        // The launch runs in the loader's hide callback, and its result returns through
        // activityResultLauncher to handleActivityResult.
        binding.loader.hide {
            launchWebViewForResult(
                navigator,
                url,
                getString(R.string.insurance_etna_title),
                WebViewType.STATELESS_WEB_VIEW_HEADER,
                postParams = postParams,
                launcher = activityResultLauncher
            )
        }
    }

    override fun goToPegaWebView(contextId: String, agencyCode: String) {
        binding.loader.hide {
            // resolveAction is computed again from the intent, so it matches the action given to
            // the presenter.
            PegaWebViewLauncher.launch(
                this,
                contextId,
                resolveAction(),
                agencyCode,
                activityResultLauncher
            )
        }
    }

    private fun readContextId(): String = InsurancesIntentContext.getContractId(intent)

    private fun readProductType(): String = InsurancesIntentContext.getPropositionId(intent)

}
