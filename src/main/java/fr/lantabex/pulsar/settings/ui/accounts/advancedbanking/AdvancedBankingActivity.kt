/*
 * Shows an on/off switch for the advanced banking feature, driven by a presenter that reads and
 * changes its state. On init the content stays hidden behind a loader until the presenter calls
 * showDetails, which sets the switch and then reveals the content. Toggling the switch shows a
 * loading message and hands the new value to the presenter, which answers through onDismiss,
 * onRetry or showToggleError. The in-progress case ends in a dialog whose button and outside
 * dismissal both finish the activity.
 */
package fr.lantabex.pulsar.settings.ui.accounts.advancedbanking

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.ActionView4
import unnamed.AdvancedBankingBinding
import unnamed.BottomSheetOption
import unnamed.R
import unnamed.AdvancedBankingPresenterContract
import unnamed.scope
import unnamed.showResourceDialogWithTfButtons
import unnamed.toTextResource

class AdvancedBankingActivity : MvpActivity<ActionView4, AdvancedBankingPresenterContract>(), ActionView4 {

    /**
     * Unsynchronized lazy, so the binding is meant to be reached only from the UI thread callbacks
     * below.
     */
    private val binding: AdvancedBankingBinding by lazy(LazyThreadSafetyMode.NONE) {
        AdvancedBankingBinding.inflate(layoutInflater)
    }

    override val presenter: AdvancedBankingPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get<AdvancedBankingPresenterContract>()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        configureWindow(true, true)

        // The requested value is sent before any result arrives, so the switch already shows it
        // while the request runs.
        binding.activationSwitch.setOnCheckedChangeListener { _, isActivated ->

            binding.toaster.showResourceMessage(
                if (isActivated) R.string.advanced_banking_activation_loading else R.string.advanced_banking_deactivation_loading
            )

            presenter.setSubscriptionsEnabled(isActivated)
        }

        binding.content.visibility = View.GONE

        binding.loader.showRes()

        tagger.tag(PAGE_NAME)
    }

    private fun showUnderstoodDialog() {

        val title = R.string.advanced_banking_dialog_title
            .toTextResource(
                configuration.user.getFirstName()
            )

        val message = R.string.advanced_banking_dialog_message.toTextResource()

        val actionText = getString(R.string.default_action_understood)

        showResourceDialogWithTfButtons(
            title = title,
            message = message,
            ctaOption = BottomSheetOption(actionText) {
                it.dismiss()
                finish()
            },
            onHaloDismiss = {
                finish()
            }
        ).show()
    }

    override fun onDismiss() {
        binding.toaster.dismiss()
    }

    override fun onRetry() {
        binding.toaster.dismiss {
            showUnderstoodDialog()
        }
    }

    /**
     * status is the value to restore, because the presenter passes the negation of what was
     * requested: a failed deactivation gives true, shows the deactivation error and turns the
     * switch back on.
     */
    override fun showToggleError(status: Boolean) {

        binding.toaster.showMessageResource(
            if (status) {
                R.string.advanced_banking_deactivation_error
            } else {
                R.string.advanced_banking_activation_error
            }
        ) {
            binding.activationSwitch.setSafeChecked(status)
        }
    }

    override fun showDetails(activationStatus: AdvancedBankingStatus) {

        binding.loader.hide {

            // IN_PROGRESS checks the switch and opens the closing dialog; any other status turns
            // the switch on only for ACTIVATED.
            when (activationStatus) {
                AdvancedBankingStatus.IN_PROGRESS -> {
                    binding.activationSwitch
                        .setSafeChecked(true)
                    showUnderstoodDialog()
                }
                else -> binding.activationSwitch
                    .setSafeChecked(
                        activationStatus == AdvancedBankingStatus.ACTIVATED
                    )
            }

            binding.content.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val PAGE_NAME = "comptes_application_Pageload_fonctionnalitesavancees"
    }
}
