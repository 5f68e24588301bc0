package fr.lantabex.pulsar.transfer.ui.ptopaccountsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.TransferPtoPAccountSettingsView
import unnamed.TransferPtoPAccountSettingsPresenterContract
import unnamed.R
import unnamed.TransferAccount
import unnamed.TransferIntentReader
import unnamed.TransferNavigator
import unnamed.TransferPtoPAccountSettingsBinding

/**
 * The Paylib receiving account: from the settings, or as the last step of the enrollment (its
 * result closes the conditions screens that led here).
 */
internal class TransferPtoPAccountSettingsActivity :
    MvpActivity<TransferPtoPAccountSettingsView, TransferPtoPAccountSettingsPresenterContract>(), TransferPtoPAccountSettingsView {

    private val binding: TransferPtoPAccountSettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        TransferPtoPAccountSettingsBinding.inflate(layoutInflater)
    }
    override val presenter: TransferPtoPAccountSettingsPresenterContract by inject()

    override val titleRes: Int = R.string.transfer_ptop_account_settings_entry

    private var makeTransferAfterEnrollment = false

    /** The eligible accounts list stores the account picked and answers OK. */
    private val accountLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) presenter.accountSelected()
        }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        makeTransferAfterEnrollment = TransferIntentReader.isPtoP(intent)
        setResult(Activity.RESULT_CANCELED, intent)
        binding.ptopAccountSettingsValidateButton.setText(
            if (intent.getBooleanExtra("TRANSFER_INTENT_PTOP_ACCOUNT_SETTINGS_IS_ENROLLMENT", false)) {
                R.string.transfer_ptop_activate
            } else {
                R.string.transfer_ptop_account_settings_save
            }
        )
        binding.ptopAccountSettingsAccountButton.setOnClickListener {
            TransferNavigator.openPtoPAccountEligibleList(this, accountLauncher, true)
        }
        binding.ptopAccountSettingsValidateButton.setOnClickListener {
            presenter.validate()
        }
    }

    override fun showLoading() {
        binding.transferContentReady.visibility = View.GONE
        binding.transferLoader.showRes(R.string.transfer_ptop_loading)
    }

    override fun showSending() {
        binding.transferContentReady.visibility = View.GONE
        binding.transferLoader.showRes(R.string.transfer_ptop_edition_loading)
    }

    override fun hideLoading() = binding
        .transferLoader
        .hide { binding.transferContentReady.visibility = View.VISIBLE }

    override fun showAccount(account: TransferAccount, canValidate: Boolean) {
        with(binding.ptopAccountSettingsAccountButton) {
            accountDetail.setUserName(account.ownerLabelName)
            accountDetail.setId(account.labelName)
            if (account.bankName.isNotEmpty()) setBankName(account.bankName)
        }
        binding.ptopAccountSettingsValidateButton.isEnabled = canValidate
    }

    /** The enrollment is sent: a transfer asked before the enrollment opens now. */
    override fun showSuccess() {
        if (makeTransferAfterEnrollment) {
            TransferNavigator.openPtoPCreation(this)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
