/*
 * Runs the screen where the user picks a withdrawal amount and date for a token, leaving each
 * decision to the injected presenter and rendering what it is told. The validate button is
 * recomputed through refreshState, which hands three flags (amount typed, account details visible,
 * date chosen) to the presenter, which answers through setValidateEnabled. The continue button
 * opens the accounts screen through the registered launcher, and a returned result code 4 makes
 * the presenter push account details back through showInformation. Validating sends the raw amount
 * text to createToken, which ends in navigateToSuccess or showAmountError.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.AccountSettingsView
import unnamed.showSingleChoiceSheetWithTitle
import unnamed.BottomSheetOption
import unnamed.Message
import unnamed.Currency2
import unnamed.R
import unnamed.SmartWithdrawalAccountUiModel
import unnamed.SmartWithdrawalTokenCreationBinding
import unnamed.StringResources
import unnamed.WithdrawalTokenCreationPresenterContract
import unnamed.attachScrollElevation
import unnamed.hideKeyboard
import unnamed.createTextSingleButtonDialog
import unnamed.startTokenConfirmation
import unnamed.startAccounts

/**
 * Implements the view callbacks the presenter invokes; the presenter itself is obtained from Koin
 * by inject.
 */
internal class SmartWithdrawalTokenCreationActivity :
    MvpActivity<AccountSettingsView, WithdrawalTokenCreationPresenterContract>(),
    AccountSettingsView {

    override val presenter: WithdrawalTokenCreationPresenterContract by inject()

    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; results are delivered to onTokenResult.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onTokenResult
    )

    /**
     * Inflated on first access, which is setContentView in onInit; there is no locking because
     * every use here runs in UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SmartWithdrawalTokenCreationBinding.inflate(layoutInflater)
    }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        configureWindow(true)
        binding.dock.attachScrollElevation(binding.scrollView)
        binding.tokenAmountLayout.currency.setText(Currency2.EUROS.getSymbol())

        binding.amountsButton.setOnClickListener(::onAmountsClicked)
        binding.datesButton.setOnClickListener(::onDatesClicked)
        binding.continueButton.setOnClickListener(::onContinueClicked)
        binding.validateAmountButton.setOnClickListener(::onValidateAmountClicked)
        // Empty text disables validation directly without asking the presenter; any other text
        // lets the presenter decide from all three flags.
        binding.tokenAmountLayout.withdrawalAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                when (editable.toString()) {
                    "" -> setValidateEnabled(false)
                    else -> refreshState()
                }
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * selectedIndex is the presenter's stored choice, which is -1 until a date has been picked.
     */
    override fun showDates(dates: List<Message>, selectedIndex: Int) {
        val labels = dates.map { it.resolveToString(this) }
        showSingleChoiceSheetWithTitle(
                this,
                labels = labels,
                selectedIndex = selectedIndex
            ) { index ->
                presenter.selectDate(index)
                // Runs after presenter.selectDate so the index is stored before refreshState can
                // enable validation; the filled text is what makes hasDate true.
                binding.dateView.setText(labels[index])
                binding.dateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
                refreshState()
            }
            .show()

        hideKeyboard()
    }

    override fun showAmounts(amounts: List<Int>) {
        // The sheet is built inside the loader's hide callback, so it appears only once the
        // loading shown by loadAmounts is gone.
        binding.loader.hide {
            val labels = amounts.map { amount -> "$amount${Currency2.EUROS.getSymbol()}" }
            showSingleChoiceSheetWithTitle(
                    this,
                    labels = labels
                ) { index ->
                    // Drops the currency symbol appended to the label
                    binding.tokenAmountLayout.withdrawalAmount.setText(
                        labels[index].dropLast(1)
                    )
                    refreshState()
                }
                .show()
            hideKeyboard()
        }
    }

    override fun showInformation(account: SmartWithdrawalAccountUiModel?) {
        with(binding.accountDetails) {
            // A null account leaves the details as they were; the VISIBLE state set here is what
            // refreshState reads as accountVisible.
            if (account != null) {
                titleView.text = getString(R.string.account_title)
                userNameView.text = account.userName
                accountNameView.text = account.accountName
                accountNumberView.text = getString(R.string.account_number_format, account.accountNumber)
                root.visibility = View.VISIBLE
            }
        }
        // Re-evaluates validation because the account visibility may just have changed.
        refreshState()
    }

    override fun setValidateEnabled(isEnabled: Boolean) {
        binding.validateAmountButton.isEnabled = isEnabled
    }

    override fun navigateToSuccess() {
        binding.loader.hide {
            startTokenConfirmation()
            finish()
        }
    }

    override fun showLoading() {
        binding.loader.showRes()
    }

    /**
     * message is a format string resource that is filled with maxAmount.
     */
    override fun showAmountError(message: Int, maxAmount: Int) {
        binding.loader.hide {
            createTextSingleButtonDialog(
                context = this,
                title = getString(R.string.amount_error_title),
                description = getString(message, maxAmount),
                dialogButtons = BottomSheetOption(getString(R.string.dialog_generic_button_ok)) {
                    // Putting 20 back in the field fires the text watcher, so validation is
                    // re-evaluated.
                    binding.tokenAmountLayout.withdrawalAmount.setText("20")
                    it.dismiss()
                }
            )
                .show()
        }
    }

    /**
     * Reads whether the amount and date fields are empty and whether the details are visible; the
     * presenter enables validation only when all three hold.
     */
    private fun refreshState() {
        presenter.updateButtonsState(
            hasAmount = binding.tokenAmountLayout.withdrawalAmount.text.isNullOrEmpty().not(),
            accountVisible = binding.accountDetails.root.visibility == View.VISIBLE,
            hasDate = binding.dateView.text.isNullOrEmpty().not()
        )
    }

    private fun onAmountsClicked(view: View) {
        presenter.loadAmounts()
    }

    private fun onDatesClicked(view: View) {
        presenter.loadDates()
    }

    private fun onContinueClicked(view: View) {
        openTokenConfirmation()
    }

    private fun onValidateAmountClicked(view: View) {
        presenter.createToken(binding.tokenAmountLayout.withdrawalAmount.text.toString())
    }

    private fun openTokenConfirmation() {
        // Opens the accounts screen through the launcher; its result comes back in onTokenResult.
        startAccounts(resultLauncher)
    }

    private fun onTokenResult(result: ActivityResult) {
        // Only result code 4 refreshes account information; any other code, including
        // cancellation, is ignored.
        when (result.resultCode) {
            4 -> {
                presenter.refreshInformation()
            }
        }
    }

    companion object
}
