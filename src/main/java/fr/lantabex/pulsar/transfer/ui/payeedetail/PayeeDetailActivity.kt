/*
 * Shows one payee's details and routes user actions to a Koin-injected PayeeDetailPresenter, which
 * calls back through PayeeDetailView to render the payee, show loaders, errors and toasts, confirm
 * deletion or navigate. onInit reads the payee reference from the intent and starts the load.
 * Delete requests open a confirm dialog once the toaster is dismissed, and confirming calls
 * presenter.deletePayee. Editing launches the update screen through resultLauncher, and a
 * RESULT_OK from it closes this screen with RESULT_OK as well.
 */
package fr.lantabex.pulsar.transfer.ui.payeedetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.R
import org.koin.android.ext.android.inject
import unnamed.MajorMinor
import unnamed.SharedInstances
import unnamed.Message
import unnamed.Payee
import unnamed.PayeeDetailBinding
import unnamed.PayeeDetailPresenter
import unnamed.PayeeUiModel
import unnamed.TransferNavigator
import unnamed.attachScrollElevation
import unnamed.openTransferCreation
import unnamed.createTextConfirmDialog

class PayeeDetailActivity : MvpActivity<PayeeDetailView, PayeeDetailPresenter>(), PayeeDetailView {
    override val presenter: PayeeDetailPresenter by inject()

    /**
     * Built on first access with no synchronization, which relies on every use happening on the
     * main thread, starting with setContentView in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PayeeDetailBinding.inflate(layoutInflater) }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; only the result code is forwarded, so any returned data is ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(it.resultCode)
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        tracker.tag("virements_application_Pageload_detailbeneficiaire")
        // A missing extra yields null, and that null goes to the presenter unchanged.
        val payeeReference = intent.extras?.getString("PAYEE_REFERENCE")
        presenter.loadPayee(payeeReference)
        binding.transferPayeeDelete.setOnClickListener { presenter.onDeletePayeeClicked() }
        binding.transferPayeeEdit.setOnClickListener { presenter.onEditPayeeClicked() }
        binding.transferPayeeMakeTransfer.setOnClickListener { presenter.onMakeTransferClicked() }
        binding.buttonEditionPayeeDetailContainer.attachScrollElevation(binding.payeeDetailScrollContent)
    }

    private fun hideTitular() {
        binding.transferPayeeTitular.visibility = View.GONE
    }

    /**
     * The launching activity receives RESULT_OK before this screen closes.
     */
    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Going through resultLauncher routes the update screen's outcome to handleResult.
     */
    override fun openReference(referenceId: String) {
        TransferNavigator.navigateToPayeeUpdate(this, resultLauncher, referenceId)
    }

    override fun confirmDeletion(buttonAction: () -> Unit, payee: Payee) {
        tracker.tag("virements_application_Pageload_suppressionbeneficiaireok")
        // buttonAction runs only in the toaster's dismiss callback, so it waits until the message
        // is gone.
        binding.transferPayeeDetailToaster.dismiss { buttonAction() }
    }

    override fun displayPayee(payee: PayeeUiModel, displayMakeTransferButton: Boolean) {
        // Fields are filled only inside the loader's hide callback, so nothing changes until the
        // loader has been hidden.
        binding.transferPayeeDetailLoader.hide {
            binding.transferPayeeIban.setValue(SharedInstances.primaryInstance.format(payee.iban))
            binding.transferPayeeName.setValue(payee.name)
            binding.transferPayeeBank.setValue(payee.bank)
            // Shows the localized yes or no depending on payee.isOwner.
            binding.transferPayeeTitular.setValue(
                if (payee.isOwner) getString(R.string.default_action_yes) else getString(
                    R.string.default_action_no
                )
            )
            if (!payee.isOwnerEditionEnabled) {
                hideTitular()
            }
            binding.transferPayeeMakeTransfer.visibility =
                if (displayMakeTransferButton) View.VISIBLE else View.GONE
            // The edit and delete button container appears only once a payee has been displayed.
            binding.buttonEditionPayeeDetailContainer.visibility = View.VISIBLE
        }
    }

    override fun showDeleteConfirmation(message: Message) {
        showDeleteDialog(message)
    }

    /**
     * requestDelete omits the message, so the dialog then gets null as its body text;
     * showDeleteConfirmation passes a resolved one.
     */
    private fun showDeleteDialog(message: Message? = null) {
        binding.transferPayeeDetailToaster.dismiss {
            createTextConfirmDialog(
                this,
                getString(R.string.transfer_payee_detail_payee_deletion_question),
                message?.resolveToString(this),
                MajorMinor(
                    getString(R.string.default_action_delete),
                    {
                        // Deletion is started before the dialog closes; the cancel label has no
                        // callback of its own here.
                        presenter.deletePayee()
                        it.dismiss()
                    },
                    getString(R.string.dialog_generic_button_cancel)
                )
            ).show()
        }
    }

    override fun requestDelete() {
        showDeleteDialog()
    }

    override fun showError(error: String) {
        binding.transferPayeeDetailToaster.showMessageWithCallback(error)
    }

    override fun showToast(@StringRes messageRes: Int) {
        binding.transferPayeeDetailToaster.showResourceMessage(messageRes)
    }

    override fun redirectToMakeTransfer(accountId: String, shouldPrefillPayee: Boolean) {
        openTransferCreation(this, accountId, shouldPrefillPayee)
    }

    override fun showLoading() {
        binding.transferPayeeDetailLoader.showRes(R.string.generic_res_default_loading)
    }

    // Over displayed content the toaster loader is used, otherwise the full-screen loader
    override fun showLoader(isContentDisplayed: Boolean) {
        if (isContentDisplayed) {
            binding.transferPayeeDetailToaster.showResourceMessage()
        } else {
            binding.transferPayeeDetailLoader.showRes()
        }
    }

    private fun handleResult(resultCode: Int) {
        // Only RESULT_OK from the update screen closes this one; any other code, such as a cancel,
        // leaves the detail screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
