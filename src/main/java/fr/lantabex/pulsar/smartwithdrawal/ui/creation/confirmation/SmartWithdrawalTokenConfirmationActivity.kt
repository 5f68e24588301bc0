/*
 * Shows the summary of a pending withdrawal-token request and drives its confirmation. On init it
 * inflates the layout and asks the presenter for content. It also wires the confirm button to
 * requestConfirmation. The presenter replies through renderState, showConfirmationDialog and
 * finishWithSuccess. Accepting the dialog calls confirmToken. The screen then shows the loading
 * state. On success it ends with result code 2. On failure it shows an error whose only way out
 * ends the screen with RESULT_CANCELED.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.creation.confirmation

import android.app.Activity
import android.os.Bundle
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.BottomSheetOption
import unnamed.ConfirmationPresenterContract
import unnamed.MajorMinor
import unnamed.MessageOptions
import unnamed.R
import unnamed.SmartWithdrawalError
import unnamed.SmartWithdrawalTokenConfirmationBinding
import unnamed.SmartWithdrawalTokenConfirmationView
import unnamed.StringResources
import unnamed.attachScrollElevation
import unnamed.createSingleButtonDialog
import unnamed.createTextConfirmDialog
import unnamed.startTokenCreationSuccess

internal class SmartWithdrawalTokenConfirmationActivity : MvpActivity<SmartWithdrawalTokenConfirmationView, ConfirmationPresenterContract>(),
    SmartWithdrawalTokenConfirmationView {

    /**
     * Built on first access without locking, so it must only be used from a single thread.
     */
    private val binding: SmartWithdrawalTokenConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        SmartWithdrawalTokenConfirmationBinding.inflate(layoutInflater)
    }

    override val presenter: ConfirmationPresenterContract by inject()

    override fun onInit(savedInstanceState: Bundle?) {
        // The root view is set before the presenter is asked for content, because loadContent
        // below renders straight into this layout.
        setContentView(binding.root)
        initToolbar(homeAsUp = true)
        binding.dock.attachScrollElevation(binding.scrollView)

        presenter.loadContent()
        binding.confirmButton.setOnClickListener { presenter.requestConfirmation() }
    }

    /**
     * Only the continue action calls confirmToken and then dismisses the dialog; no action is
     * given here for the cancel button. The account name may be null and is passed to the format
     * string as it is.
     */
    override fun showConfirmationDialog(accountName: String?, amount: Amount) {
        val title = getString(R.string.smart_withdrawal_confirmation_dialog_title)
        val desc = getString(R.string.smart_withdrawal_confirmation_dialog_message, accountName, amount.formattedWithoutCents())
        val positive = getString(R.string.default_action_continue)
        val negative = getString(R.string.dialog_generic_button_cancel)

        createTextConfirmDialog(
            context = this,
            title = title,
            description = desc,
            dialogButtons = MajorMinor(positive, majorAction = { dialog ->
                presenter.confirmToken()
                dialog.dismiss()
            }, minorTitle = negative)
        ).show()
    }

    /**
     * Idle puts a loading message in the state view. Content and Error both hide that view,
     * through bindContent or the error helpers.
     */
    override fun renderState(state: ConfirmationState) {
        when (state) {
            ConfirmationState.Idle -> binding.stateView.showRes(R.string.smart_withdrawal_confirmation_loading)
            is ConfirmationState.Content -> bindContent(state)
            is ConfirmationState.Error -> {
                // Only MAX_TOKEN_COUNT gets its own dialog. Every other error, including the
                // default SERVICE_ERROR, gets the generic message.
                when (state.error) {
                    SmartWithdrawalError.MAX_TOKEN_COUNT -> showMaxTokenError()
                    else -> showGenericError()
                }
            }
        }
    }

    /**
     * The success screen is started before this activity finishes, and the caller receives result
     * code 2 rather than RESULT_OK.
     */
    override fun finishWithSuccess() {
        startTokenCreationSuccess()
        // result code expected by the caller when a token was created
        setResult(2)
        finish()
    }

    /**
     * Each field is written only when present, so a null leaves its view unchanged. For example,
     * the bare Content() rendered after a successful token call only hides the state view.
     */
    private fun bindContent(content: ConfirmationState.Content) = with(binding) {
        stateView.hide {
            content.account?.let { account ->
                accountCard.title.text = getString(R.string.smart_withdrawal_account_title)
                accountCard.holderName.text = account.userName
                accountCard.accountName.text = account.accountName
                accountCard.accountNumber.text = getString(R.string.smart_withdrawal_account_number, account.accountNumber)
            }
            content.amount?.let { amount ->
                summary.amountValue.text = amount.formattedWithoutCents()
            }
            content.withdrawalDate?.let {
                summary.dateValue.text = it.textDate.resolveToString(this@SmartWithdrawalTokenConfirmationActivity)
            }
        }
    }

    /**
     * Pressing OK and cancelling the dialog run the same lambda, so either way the screen closes
     * with RESULT_CANCELED.
     */
    private fun showMaxTokenError() {
        val actionSelected: () -> Unit = {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.stateView.hide {
            createSingleButtonDialog(
                this,
                R.string.smart_withdrawal_max_token_error,
                dialogButtons = BottomSheetOption(getString(R.string.dialog_generic_button_ok)) { actionSelected() },
                onCancel = actionSelected
            ).show()
        }
    }

    /**
     * The single action closes the screen with RESULT_CANCELED; no retry is offered from here.
     */
    private fun showGenericError() = binding.stateView.let {
        it.hide {
            displayGenericMessage(
                MessageOptions(
                    title = StringResources.of(R.string.smart_withdrawal_error_title),
                    message = StringResources.of(R.string.smart_withdrawal_error_message)
                ),
                ActionOptions(
                    primaryAction = {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    },
                    primaryActionName = StringResources.of(R.string.smart_withdrawal_error_action)
                )
            )
        }
    }
}
