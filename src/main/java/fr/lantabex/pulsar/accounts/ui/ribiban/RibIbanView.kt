/*
 * Renders the RIB/IBAN screen and carries out the presenter's callbacks. onInit shows a loading
 * loader, and each show method then replaces that state. showRibIban fills the rows and wires the
 * copy, download and share taps. The download and share taps go back to
 * presenter.onActionPerformed, and the presenter answers through showPdf or showError.
 * showUnavailable reuses the same dock as a close action instead.
 */
package fr.lantabex.pulsar.accounts.ui.ribiban

import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.io.File
import unnamed.R
import unnamed.Message
import unnamed.RibIban
import unnamed.RibIbanBinding
import unnamed.RibIbanPresenterContract
import unnamed.RibIbanViewContract
import unnamed.attachScrollElevation
import unnamed.finishWithResult
import unnamed.copyToClipboard as putInClipboard
import unnamed.shareFile
import unnamed.showToast

/**
 * Left abstract so that a subclass supplies the presenter the action buttons call.
 */
internal abstract class RibIbanView : MvpActivity<RibIbanViewContract, RibIbanPresenterContract>(), RibIbanViewContract {

    /**
     * Inflated once, on first access; LazyThreadSafetyMode.NONE skips locking, so it is meant to
     * be read from the main thread only.
     */
    private val binding: RibIbanBinding by lazy(LazyThreadSafetyMode.NONE) {
        RibIbanBinding.inflate(layoutInflater)
    }

    override val layoutId: Int
        get() = R.layout.rib_iban

    override fun onInit(savedInstanceState: Bundle?) {
        with(binding) { setContentView(root) }
        setupToolbar(homeAsUp = false, transparent = true)
        setTitle(R.string.rib_iban_toolbar_title)
        // The loading text stays until a show method hides the loader or switches it to its error
        // state.
        with(binding.loader) { showRes(R.string.rib_iban_loading) }
        // Ties the dock's elevation to the scroll view's scrolling.
        with(binding) { dock.attachScrollElevation(scrollView) }
    }

    /**
     * Despite its name, this shows the data error title and description in the loader; the
     * presenter calls it for failures other than the unavailable code.
     */
    override fun showLoader() = with(binding) {
        loader.showErrorRes(R.string.rib_iban_data_error, R.string.rib_iban_data_error_description)
    }

    /**
     * Download or share failures only show a toast, and the displayed account data stays in place.
     */
    override fun showError() {
        with(binding) {
            toaster.showMessageResource(R.string.rib_iban_data_error)
        }
    }

    /**
     * Turns the dock into a single close button: download is relabelled and finishes the activity
     * with a result, and share is hidden.
     */
    override fun showUnavailable() = with(binding) {
        loader.hide {
            download.setText(R.string.close)
            download.setOnClickListener { finishWithResult() }
            share.isGone = true
            with(dock) {
                isVisible = true
            }
            with(unavailability) {
                isVisible = true
            }
        }
    }

    /**
     * actionsEnabled comes from the configuration flag and decides whether the dock is shown and
     * its listeners are attached.
     */
    override fun showRibIban(ribIban: RibIban, label: String, owner: String, bankName: Message, actionsEnabled: Boolean) {
        with(binding) {
            loader.hide {
                accountLabel.text = label
                accountOwner.text = owner

                with(ibanItem.title) { text = getString(R.string.account_pulsar_ribiban_iban) }
                with(ibanItem.value) { text = ribIban.iban }
                with(ibanItem.root) {
                    setOnClickListener {
                        // The copied value is read back from the displayed text, which was set
                        // from ribIban.iban just above.
                        copyToClipboard(getString(R.string.account_pulsar_ribiban_iban), binding.ibanItem.value.text.toString())
                        tagger.tag("comptes_application_Clickevent_affichagerib_copieiban")
                    }
                }

                with(bicItem.title) { text = getString(R.string.account_pulsar_ribiban_bic) }
                with(bicItem.value) { text = ribIban.bic }
                with(bicItem.root) {
                    setOnClickListener {
                        copyToClipboard(getString(R.string.account_pulsar_ribiban_bic), binding.bicItem.value.text.toString())
                        tagger.tag("comptes_application_Clickevent_affichagerib_copiebic")
                    }
                }

                val rib = ribIban.rib

                // The RIB rows are shown only when rib is non-null and isValid returns true; they
                // are still filled below, with null text when rib is null.
                ribGroup.isVisible = rib?.isValid() == true

                with(bankCodeRow.title) { setText(R.string.rib_iban_copy_bank_code) }
                with(bankCodeRow.value) { text = rib?.bankId }

                with(deskCodeRow.title) { setText(R.string.rib_iban_copy_desk_code) }
                with(deskCodeRow.value) { text = rib?.deskId }

                with(accountNumberRow.title) { setText(R.string.rib_iban_copy_account_number) }
                with(accountNumberRow.value) { text = rib?.accountNumber }

                with(ribKeyRow.title) { setText(R.string.rib_iban_copy_rib_key) }
                with(ribKeyRow.value) { text = rib?.key }

                // The domiciliation is inserted into the formatted string resource, not shown on
                // its own.
                domiciliation.text = getString(R.string.rib_iban_copy_bank_domiciliation, ribIban.domiciliation)

                bank.text = bankName.resolveToString(this@RibIbanView)

                dock.isVisible = actionsEnabled
                // Both listeners show the downloading message and differ only in the isShare flag
                // passed to the presenter, which comes back unchanged through showPdf.
                if (actionsEnabled) {
                    download.setOnClickListener {
                        toaster.showResourceMessage(R.string.rib_iban_downloading)
                        presenter.onActionPerformed(false)
                    }

                    share.setOnClickListener {
                        toaster.showResourceMessage(R.string.rib_iban_downloading)
                        presenter.onActionPerformed(true)
                    }
                }
                scrollView.isVisible = true
            }
        }
    }

    override fun showPdf(tempFile: File, isShare: Boolean) {
        with(binding) {
            // The downloading message is dismissed first, and the file is shared or opened inside
            // the dismiss callback.
            toaster.dismiss {
                if (isShare) {
                    shareFile(tempFile, PDF_MIME_TYPE)
                } else {
                    openFile(tempFile, PDF_MIME_TYPE)
                }
            }
        }
    }

    /**
     * Copies the value under the given label, then shows a toast that names the same label.
     */
    private fun copyToClipboard(label: String, value: String) {
        putInClipboard(label, value)
        val message = getString(R.string.account_pulsar_ribiban_copied, label)
        showToast(message)
    }

    companion object {
        private const val PDF_MIME_TYPE = "application/pdf"
    }
}
