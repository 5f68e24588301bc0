/*
 * Shows the screen after a token is created. showTransferDetails fills the sender, amount and
 * validity texts from string resources, and the validity text is parsed as HTML through fromHtml.
 * onInit attaches the layout, sets up the toolbar, ties the dock's elevation to the scroll view
 * and sends done-button taps to presenter.onCompleted. Back navigation and close both finish the
 * activity.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.success

import unnamed.attachScrollElevation
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ActionListener3
import unnamed.SearchResultsView
import unnamed.SmartWithdrawalTokenCreationSuccessBinding
import unnamed.fromHtml

class SmartWithdrawalTokenCreationSuccessActivity :
    MvpActivity<SearchResultsView, ActionListener3>(), SearchResultsView {
    override val presenter by inject<ActionListener3>()

    /**
     * Inflated on first access with no locking, so it is meant for main-thread use; onInit and
     * showTransferDetails share this one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SmartWithdrawalTokenCreationSuccessBinding.inflate(layoutInflater)
    }

    override fun showTransferDetails(senderName: String?, amount: String?, tokenDate: String?, tokenTime: String?) {
        binding.senderNameText.text = getString(R.string.smart_withdrawal_creation_success_sender, senderName)
        binding.amountText.text = getString(R.string.smart_withdrawal_creation_success_amount, amount)
        binding.validityText.text = getString(
            R.string.smart_withdrawal_creation_success_validity_description,
            tokenDate,
            tokenTime
        ).fromHtml()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(false, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        binding.doneButton.setOnClickListener { presenter.onCompleted() }
    }

    override fun onNavigateBack(): Boolean {
        close()
        return true
    }

    override fun close() {
        finish()
    }
}
