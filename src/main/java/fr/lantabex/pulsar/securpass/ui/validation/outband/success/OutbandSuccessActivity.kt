/*
 * Shows the outcome screen of an out-of-band validation. The status arrives as an enum ordinal in
 * the launching intent, and onInit uses it to pick the message, icon and buttons before asking the
 * presenter to load details. The presenter answers through the view callbacks: showSuccessDetails
 * fills the transaction list, and launchResultScreen starts the authentication screen and closes
 * this one. The presenter, the intent factory and the configuration are taken from Koin lazily, on
 * first use.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.success

import unnamed.setOnSafeClickListener
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.ContextItem
import fr.lantabex.pulsar.securpass.ui.validation.outband.context.TextItemModel
import unnamed.AppConfiguration
import unnamed.AuthenticationIntentFactory
import unnamed.ConfirmationStatus
import unnamed.IconResource
import unnamed.ItemAdapter
import unnamed.OutbandSuccessBinding
import unnamed.OutbandSuccessPresenter
import unnamed.OutbandSuccessView
import unnamed.StringIds
import unnamed.TransactionDetail
import org.koin.android.ext.android.getKoin
import unnamed.finishWithResult

class OutbandSuccessActivity : MvpActivity<OutbandSuccessView, OutbandSuccessPresenter>(),
    OutbandSuccessView {

    /**
     * Resolved from Koin on first access. The synchronized lazy makes concurrent first reads share
     * one instance.
     */
    private val presenterLazy: OutbandSuccessPresenter
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get(OutbandSuccessPresenter::class, null, null)
        }

    override val presenter: OutbandSuccessPresenter
        get() = presenterLazy

    private val intentFactoryLazy: AuthenticationIntentFactory
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get(AuthenticationIntentFactory::class, null, null)
        }

    private val intentFactory: AuthenticationIntentFactory
        get() = intentFactoryLazy

    private val transactionAdapter = ItemAdapter<ContextItem.Text>()

    private val configLazy: AppConfiguration
        by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get(AppConfiguration::class, null, null)
        }

    private val pulsarConfiguration: AppConfiguration
        get() = configLazy

    /**
     * NONE mode does no locking, so this must only be read from the UI thread. onInit's
     * setContentView is the first read.
     */
    private val bindingLazy: OutbandSuccessBinding
        by lazy(LazyThreadSafetyMode.NONE) { OutbandSuccessBinding.inflate(layoutInflater) }

    private val binding: OutbandSuccessBinding
        get() = bindingLazy

    private var backEnabled = false

    /**
     * backEnabled starts false and nothing in this class changes it, so this reports false here.
     */
    override val isBackEnabled: Boolean
        get() = backEnabled

    /**
     * Ends the screen with RESULT_OK whatever status is shown, and returns true to mark the back
     * action as handled.
     */
    override fun onNavigateBack(): Boolean {
        finishWithResult(RESULT_OK)
        return true
    }

    /**
     * Re-read from the intent on each call. The extra holds a ConfirmationStatus ordinal and
     * defaults to CONFIRMED when absent. For example, an extra of 1 selects values()[1], so the
     * value must be a valid index into the enum.
     */
    private fun operationState(): ConfirmationStatus {
        val currentOperationState = intent.getIntExtra(
            "SECURPASS_OPERATION_STATE",
            ConfirmationStatus.CONFIRMED.ordinal
        )

        return ConfirmationStatus.values()[currentOperationState]
    }

    private fun bindStatusMessage() {
        // The when has no else, so the compiler requires these three branches to cover every
        // ConfirmationStatus. Adding a status means adding a branch here and at the icon choice
        // below.
        val message = when (operationState()) {
            ConfirmationStatus.CONFIRMED -> StringIds.outband_status_confirmed
            ConfirmationStatus.DENIED -> StringIds.outband_status_denied
            ConfirmationStatus.EXPIRED -> StringIds.outband_status_expired
        }

        binding.statusMessage.text = getString(message)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        initToolbar(false, false)

        bindStatusMessage()

        binding.primaryButton.setOnSafeClickListener {
            onNavigateBack()
        }

        // Only non-confirmed outcomes get the relabelled primary button and a visible secondary
        // button. For CONFIRMED the secondary button keeps whatever state the layout gives it.
        if (operationState() != ConfirmationStatus.CONFIRMED) {
            // can be DENIED or EXPIRED
            binding.primaryButton.text = getString(StringIds.outband_primary_button_label)

            binding.secondaryButton.isVisible = true
            binding.secondaryButton.setOnSafeClickListener {
                // The current status is passed on so the presenter can choose the follow-up action
                // for DENIED or EXPIRED.
                presenter.onSecondaryButtonClicked(operationState())
            }

            binding.secondaryButton.text = presenter.secondaryButtonLabel().resolveToString(this)
        }

        // The adapter is attached before loadDetails at the end of onInit, so details delivered
        // through showSuccessDetails have a list to fill.
        binding.transactionDetails.layoutManager = LinearLayoutManager(this)
        binding.transactionDetails.adapter = transactionAdapter

        val icon = when (operationState()) {
            ConfirmationStatus.CONFIRMED -> IconResource.ic_operation_confirmed
            ConfirmationStatus.DENIED -> IconResource.ic_operation_denied
            ConfirmationStatus.EXPIRED -> IconResource.ic_operation_expired
        }

        binding.statusIcon.setImageResource(icon)

        presenter.loadDetails(operationState())
    }

    override fun showSuccessDetails(uiData: TransactionDetail) {
        binding.transactionTitle.text = uiData.title.resolveToString(this)

        // Each detail pair becomes one text row, with the first element as label and the second as
        // value, both resolved against this activity. replaceAll swaps out any earlier rows.
        transactionAdapter.replaceAll(
            uiData.details.map {
                TextItemModel(
                    ContextItem.Text(
                        label = it.component1().resolveToString(this),
                        value = it.component2().resolveToString(this)
                    )
                )
            }
        )

        binding.transactionDetails.isVisible = true
    }

    /**
     * threeDS carries isSuccess, and authenticated is read from the current session at launch
     * time. Calling finish() after startActivity removes this screen, so going back does not
     * return to it.
     */
    override fun launchResultScreen(titleRes: Int, isSuccess: Boolean) {
        val title = getString(titleRes)
        startActivity(
            intentFactory.createAuthenticationIntent(
                activity = this,
                operationTitle = title,
                threeDS = isSuccess,
                keyringId = readKeyringId(),
                authenticated = pulsarConfiguration.session().authenticated
            )
        )
        finish()
    }

    private fun readKeyringId(): String {
        // The safe call and orEmpty give an empty string when either the intent or the extra is
        // absent.
        return intent?.getStringExtra("EXTRA_KEYRING_ID").orEmpty()
    }
}
