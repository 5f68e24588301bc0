/*
 * Screen that checks legal capacity before an aggregation step continues. Its extras are read
 * lazily from the launching intent. onInit shows the layout and passes the requested step to the
 * injected presenter, which shows a loader and later calls back into navigate, showMessage or
 * showGenericError. navigate opens the screen that matches the step, while the two message methods
 * first hide the loader and then show a message with a close action.
 */
package fr.lantabex.pulsar.accounts.ui.legalcapacity

import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.ActionOptions
import unnamed.ActivityNavigator2
import unnamed.AggregationStep
import unnamed.CheckLegalCapacityBinding
import unnamed.Icons
import unnamed.LegalCapacityPresenterContract
import unnamed.LegalCapacityView
import unnamed.MessageOptions
import unnamed.R
import unnamed.StringResources
import unnamed.TitleRes

class CheckLegalCapacityActivity :
    MvpActivity<LegalCapacityView, LegalCapacityPresenterContract>(),
    LegalCapacityView {

    override val presenter: LegalCapacityPresenterContract by inject()
    override val titleRes: Int = TitleRes.checkLegalCapacity
    /**
     * Inflated on first access, which is the setContentView call in onInit. It is built without
     * locking, so access is expected on a single thread.
     */
    private val binding: CheckLegalCapacityBinding by lazy(LazyThreadSafetyMode.NONE) {
        CheckLegalCapacityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Has no default, so a missing extra throws IllegalStateException on the first read, in
     * onInit.
     */
    private val destination: AggregationStep by intentParam("EXTRA_LEGAL_CAPACITY_DESTINATION")

    /**
     * Has no default, but it is read only in the AGGREGATION_UPDATE_IDENTIFIERS branch of
     * navigate, so a missing extra throws only there.
     */
    private val aggregationBankName: String by intentParam("EXTRA_AGGREGATION_BANK_NAME")

    private val aggregationBankLogo: Int by intentParam("EXTRA_AGGREGATION_BANK_LOGO", -1)

    private val overrideTitle: String by intentParam("EXTRA_AGGREGATION_OVERRIDE_TITLE", "")

    private val aggregationId: Int by intentParam("EXTRA_AGGREGATION_ID", -1)

    /**
     * Registered as a field because AndroidX requires result callers to be registered before the
     * activity is started. The empty callback ignores the returned result.
     */
    private val addAccountLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setupToolbar()
        title = overrideTitle
        presenter.render(destination)
    }

    override fun navigate() =
        when (destination) {
            AggregationStep.AGGREGATION_TUTORIAL ->
                ActivityNavigator2.openAggregationTutorial(this)

            AggregationStep.AGGREGATION_BANK_LIST ->
                ActivityNavigator2.openBankList(this)

            // Only this branch hands over addAccountLauncher, together with aggregationId and
            // isUpdate set to true.
            AggregationStep.AGGREGATION_ADD_ACCOUNT -> {
                ActivityNavigator2.openAccountsSelection(
                    activity = this,
                    userPfmRef = aggregationId,
                    launcher = addAccountLauncher,
                    isUpdate = true
                )
            }

            AggregationStep.AGGREGATION_UPDATE_IDENTIFIERS -> {
                ActivityNavigator2.openBankAuthenticationFromSynthesis(
                    activity = this,
                    userPfmRef = aggregationId,
                    bankName = aggregationBankName,
                    bankIcon = aggregationBankLogo,
                    overrideTitle = overrideTitle
                )
            }
        }

    override fun showLoader(textRes: Int) {
        binding.loader.showRes(textRes)
    }

    override fun showMessage(
        title: Message,
        message: Message
    ) {
        // The message is displayed from the hide callback, so it appears only after the loader is
        // dismissed.
        binding.loader.hide {
            displayGenericMessage(
                messageOptions = MessageOptions(
                    title = title,
                    message = message,
                    illustration = Icons.legalCapacity
                ),
                actionOptions = ActionOptions(
                    primaryActionName = StringResources.fromRes(R.string.close)
                )
            )
        }
    }

    override fun showGenericError() {
        binding.loader.hide {
            displayGenericMessage(
                messageOptions = MessageOptions(
                    title = StringResources.fromRes(R.string.label_common_oops),
                    message = StringResources.fromRes(R.string.label_common_generic_error)
                ),
                actionOptions = ActionOptions(
                    primaryActionName = StringResources.fromRes(R.string.close)
                )
            )
        }
    }

    // Reads an intent extra lazily, falling back to the default value, and fails when neither is present.
    private inline fun <reified T : Any> intentParam(key: String, defaultValue: T? = null): Lazy<T> = lazy {
        val extras = intent?.extras
        val value: T? = when {
            extras == null -> null
            // From API 33 the typed getParcelable is used. Below that, the untyped get result is
            // cast, and a value of another type becomes null instead of failing.
            Build.VERSION.SDK_INT >= 33 -> extras.getParcelable(key, T::class.java)
            else -> extras.get(key) as? T
        }
        // Example: aggregationId with no extra yields -1, while destination with no extra has no
        // default and throws.
        value ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }
}
