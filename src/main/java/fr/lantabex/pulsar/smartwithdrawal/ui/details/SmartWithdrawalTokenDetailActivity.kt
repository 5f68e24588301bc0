/*
 * Shows the details of one smart withdrawal token and drives the cancel flow through the injected
 * presenter. showConfirmation turns the token's status code into a TokenStatus to choose the
 * validity and status strings, and hides the dock for used, deleted and expired tokens. Cancelling
 * runs in order: cancelButton calls presenter.showSummary, which leads back to showContract and a
 * yes/no dialog. Choosing yes passes the token id to presenter.showError, which deletes the token.
 * While that runs, showLoading shows the loader, and showEmpty ends the screen once the deletion
 * succeeds.
 */
package fr.lantabex.pulsar.smartwithdrawal.ui.details

import unnamed.attachScrollElevation
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.BalanceView
import unnamed.ContractView
import unnamed.DialogConfig
import unnamed.createTextTwoButtonDialog
import unnamed.SmartWithdrawalTokenModel

class SmartWithdrawalTokenDetailActivity : MvpActivity<ContractView, BalanceView>(), ContractView {
    override val presenter by inject<BalanceView>()
    /**
     * Inflated once on first access without locking; the instance that onInit sets as content is
     * the one every later view method updates.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SmartWithdrawalTokenDetailBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
        binding.dock.attachScrollElevation(binding.scrollView)
    }

    override fun showLoading() {
        binding.loadingView.showRes(R.string.smart_withdrawal_token_detail_cancel_loading)
    }

    /**
     * The confirmation message includes the token id, so a null id still opens the dialog with
     * that id formatted into the text.
     */
    override fun showContract(token: SmartWithdrawalTokenModel) {
        createTextTwoButtonDialog(
            this,
            getString(R.string.smart_withdrawal_token_detail_cancel_dialog_title),
            getString(R.string.smart_withdrawal_token_detail_cancel_dialog_message, token.idRetraitSansCarteId),
            DialogConfig(
                getString(R.string.dialog_generic_button_yes),
                { dialog ->
                    token.idRetraitSansCarteId?.let {
                        presenter.showError(it)
                    }
                    // Runs after the deletion call starts, so the dialog closes while the
                    // presenter shows the loader.
                    dialog.dismiss()
                },
                getString(R.string.dialog_generic_button_no)
            )
        ).show()
    }

    override fun showConfirmation(
        token: SmartWithdrawalTokenModel,
        userFullName: String,
        tokenValidityDate: String,
        tokenValidityTime: String
    ) {
        with(binding) {
            // fromCode returns null for a null or unlisted code, for example "10", and that null
            // reaches the else branch below.
            val tokenStatus = TokenStatus.fromCode(token.statutJetonCode)
            tokenIdText.text = getString(R.string.smart_withdrawal_token_detail_token_id, token.idRetraitSansCarteId)

            // The account name row is hidden, and the owner comes from the caller's userFullName
            // rather than from the token.
            accountDetails.accountName.visibility = View.GONE
            accountDetails.accountNumber.text =
                getString(R.string.smart_withdrawal_token_detail_account_number, token.compteId)
            accountDetails.accountOwner.text = userFullName
            accountDetails.accountLabel.text = getString(R.string.smart_withdrawal_token_detail_account_label)

            // Only ACTIVE leaves the dock's visibility unchanged; every other known status hides
            // it, and an unknown status throws IllegalStateException before the amount and
            // duration are set.
            when (tokenStatus) {
                TokenStatus.ACTIVE -> {
                    validityText.text = getString(
                        R.string.smart_withdrawal_token_detail_validity_active,
                        tokenValidityDate,
                        tokenValidityTime
                    )
                    statusText.text = getString(R.string.smart_withdrawal_token_detail_status_active)
                }
                TokenStatus.USED -> {
                    validityText.text = getString(
                        R.string.smart_withdrawal_token_detail_validity_used,
                        tokenValidityDate,
                        tokenValidityTime
                    )
                    statusText.text = getString(R.string.smart_withdrawal_token_detail_status_used)
                    dock.visibility = View.GONE
                }
                TokenStatus.DELETED -> {
                    validityText.text = getString(
                        R.string.smart_withdrawal_token_detail_validity_deleted,
                        tokenValidityDate,
                        tokenValidityTime
                    )
                    statusText.text = getString(R.string.smart_withdrawal_token_detail_status_deleted)
                    dock.visibility = View.GONE
                }
                TokenStatus.EXPIRED -> {
                    validityText.text = getString(
                        R.string.smart_withdrawal_token_detail_validity_expired,
                        tokenValidityDate,
                        tokenValidityTime
                    )
                    statusText.text = getString(R.string.smart_withdrawal_token_detail_status_expired)
                    dock.visibility = View.GONE
                }
                else -> {
                    error("Unknown status token")
                }
            }

            // Amount and duration each join the token's raw value with a suffix that
            // SmartWithdrawalTokenFormatter computes from the same token.
            amountText.text = getString(
                R.string.smart_withdrawal_token_detail_amount,
                token.montantRetraitValue,
                SmartWithdrawalTokenFormatter.amountSuffix(token)
            )

            durationText.text = getString(
                R.string.smart_withdrawal_token_detail_duration,
                token.dureeValiditeJetonValue,
                SmartWithdrawalTokenFormatter.durationSuffix(token)
            )
            // The listener captures this token, so a later showConfirmation call replaces the
            // token it sends.
            cancelButton.setOnClickListener {
                presenter.showSummary(token)
            }
        }
    }

    override fun showEmpty() {
        // finish runs inside the hide callback, so the screen closes only after the loader is
        // hidden, and the caller receives RESULT_FIRST_USER.
        binding.loadingView.hide {
            setResult(RESULT_FIRST_USER)
            finish()
        }
    }
}
