/*
 * Edits the default intraday account: it shows the current account and channel labels, forwards
 * taps to the injected presenter, and finishes with a result when the presenter asks. The
 * presenter drives the screen through showDialog, setLoading, setEnabled and close. The account
 * picked in the launched picker goes back to the presenter through showValidation.
 */
package fr.lantabex.pulsar.accountsblueb2b.ui.settings

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.AccountsBlueIntradaySettingsBinding
import unnamed.OperationView2
import unnamed.OutbandValidationView
import unnamed.IntradayStrings
import unnamed.UserPreferencesSummary
import unnamed.attachScrollElevation
import unnamed.runAction

class AccountsBlueIntradaySettingsActivity :
    MvpActivity<OperationView2, OutbandValidationView>(), OperationView2 {

    override val presenter by inject<OutbandValidationView>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        AccountsBlueIntradaySettingsBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)

        binding.dock.attachScrollElevation(binding.scrollView)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }

        b.C(binding.accountSelector) { onAccountsClicked(it) }
        b.C(binding.saveButton) { onSaveClicked(it) }
    }

    private fun onNavigateUpClicked(view: View) = presenter.dismiss()

    private fun onAccountsClicked(view: View) = presenter.showEmptyState()

    private fun onSaveClicked(view: View) = presenter.showError()

    /**
     * Declared as a property initializer so the launcher is registered while the activity is being
     * constructed, before it starts, as AndroidX requires.
     */
    private val accountPickerLauncher = registerForActivityResult(IntradayAccountPickerContract()) {
        onAccountResult(it)
    }

    private fun onAccountResult(identifiers: Pair<String, String>?) {
        // A null result, meaning no account was picked, is ignored and the presenter is not
        // called.
        identifiers?.let { (accountId, displayName) ->
            presenter.showValidation(accountId, displayName)
        }
    }

    override fun showDialog(model: UserPreferencesSummary) {
        // A null label falls back to a placeholder string, for either field.
        binding.channelTextView.text =
            model.currencyLabel ?: getString(IntradayStrings.pulsar_default_operation_channel_empty)
        binding.accountTextView.text =
            model.accountLabel ?: getString(IntradayStrings.pulsar_default_operation_account_empty)
    }

    override fun setLoading(loading: Boolean) {
        // The presenter passes true only while the edited summary differs from the loaded one, so
        // this enables saving only when something changed.
        binding.saveButton.isEnabled = loading
    }

    override fun setEnabled(isEnabled: Boolean) {
        // dismiss passes true, which yields RESULT_CANCELED; saving passes false, which yields
        // RESULT_OK. Both paths finish the screen.
        setResult(if (isEnabled) Activity.RESULT_CANCELED else Activity.RESULT_OK)
        finish()
    }

    /**
     * Called from the presenter's showEmptyState, which handles the account selector tap.
     */
    override fun close() = accountPickerLauncher.runAction()

    override fun displayError(throwable: Throwable) {
        show(throwable)
    }

}
