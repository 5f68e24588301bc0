/*
 * Abstract activity that implements SummaryView over layouts that subclasses supply through
 * abstract getters and the binding. onInit sets the content view and presets RESULT_CANCELED, so
 * any exit that does not go through finishWithSuccess or finishWithError reports cancellation.
 * Result screens are drawn by the progress bar's showSuccess or showError, whose callback reveals
 * the message card and the action buttons. The link button opens a web view with request code 1,
 * and on return pendingModalAction runs; any other activity result goes to the review prompt
 * navigator.
 */
package fr.lantabex.pulsar.transfer.ui.common.summary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.transfer.ui.widget.TransferAccountLayout
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue
import org.koin.android.ext.android.inject
import unnamed.TransferBlueSummaryActionButtonsBinding
import unnamed.LoadableView2
import unnamed.PhoneNumberFormatter
import unnamed.ResourceStrings
import unnamed.SharedInstances
import unnamed.StringResources
import androidx.viewbinding.ViewBinding
import unnamed.ReviewPromptContract
import unnamed.TransferSummaryMessage
import unnamed.Transfer
import unnamed.WebViewType
import unnamed.applyWindowInsets
import unnamed.printHtml
import unnamed.shareText
import unnamed.formatDayMonthSlashes
import unnamed.fromHtml
import unnamed.launchWebViewFromScreen
import unnamed.setOnSafeClickListener

abstract class TransferSummaryActivity2<V, P> : MvpActivity<V, P>(), SummaryView<P>
        where P : LoadableView2<V>, V : SummaryView<P> {

    /**
     * Set only by showMessageWithLink and invoked in onActivityResult when the request code is 1.
     */
    private var pendingModalAction: (() -> Unit)? = null

    /**
     * Injected lazily through Koin; shows the review prompt before finishing and handles activity
     * results other than request code 1.
     */
    private val summaryNavigator: ReviewPromptContract by inject()

    abstract fun getActionButtonsBinding(): TransferBlueSummaryActionButtonsBinding
    abstract fun getMessageCard(): MaterialCardView
    abstract fun getAmountItem(): ItemTitleWithValue
    abstract fun getAppBar(): AppBarLayout
    abstract val binding: ViewBinding
    abstract fun getSourceAccountLayout(): TransferAccountLayout
    abstract fun getTargetAccountLayout(): TransferAccountLayout
    abstract fun getSubmitButton(): Button
    abstract fun getScrollView(): ScrollView
    abstract fun getProgressBar(): ContentLoadingProgressBar

    override fun onDetailsClicked() {
        presenter.hideRetry()
    }

    override fun closeScreen() {
        finish()
    }

    override fun showStepUpCancelled() {
        presenter.onRefreshFinished()
    }

    override fun showStepUpSuccess() {
        presenter.showEmptyState()
    }

    override fun setActionText(textRes: Int) {
        getSubmitButton().setText(textRes)
    }

    override fun showAccountInfo(
        accountLabel: String,
        ownerLabel: String,
        id: String,
        isSecondary: Boolean,
        isFrench: Boolean,
        isPro: Boolean
    ) {
        getSourceAccountLayout().apply {
            setUserName(ownerLabel)
            setIsPro(isPro)
            // The branches are checked in order. For example, isSecondary and isFrench both true
            // use the secondary formatter; only when both are false is the primary formatter used.
            val accountId = when {
                isSecondary  -> SharedInstances.secondaryInstance.format(id)
                isFrench -> PhoneNumberFormatter.formatForFrance(id)
                else -> SharedInstances.primaryInstance.format(id)
            }
            // A non-empty label is combined with the formatted id through the
            // TransferAdvice_Aff_FromAccount string; an empty label shows the formatted id alone.
            if (accountLabel.isNotEmpty()) {
                setId(getString(ResourceStrings.TransferAdvice_Aff_FromAccount, accountLabel, accountId))
            } else setId(accountId)
        }
    }

    override fun showReceipt(transfer: Transfer, receiptTemplate: String?) {
        // Skipped when there is no template or the activity is finishing. The title uses the
        // transfer id and the creation date, which may be null.
        if (receiptTemplate != null && !isFinishing) {
            printHtml(StringResources.fromId(ResourceStrings.receiptTitle,
                   transfer.transferId.id,
                   transfer.creationDateTime?.formatDayMonthSlashes()),
                    transfer.renderTemplate(receiptTemplate)
            )
        }
    }

    override fun showAmount(amount: Amount) {
        getAmountItem().setValue(amount.formatted())
    }

    override fun finishWithSuccess(newTransferRef: String?, finishNow: Boolean) {
        // The extras go on the activity's own intent, which setResult hands back to the caller;
        // the reference extra is added only when it is non-null.
        intent.putExtra("TRANSFER_INTENT_SUMMARY_RESULT", "TRANSFER_INTENT_SUMMARY_RESULT_SUCCESS")
        newTransferRef?.run {
            intent.putExtra("TRANSFER_INTENT_NEW_TRANSFER_ACTION_REF", this)
        }
        setResult(Activity.RESULT_OK, intent)
        // With finishNow, finish is deferred to the review prompt's callback; otherwise the
        // activity finishes at once.
        if (finishNow) {
            summaryNavigator.showReviewPrompt(this) { finish() }
        } else finish()
    }

    override fun showBank(bankName: String, bankColorPrimaryRes: Int, bankColorSecondaryRes: Int) {
        getTargetAccountLayout().setBankInfo(bankName, bankColorPrimaryRes, bankColorSecondaryRes)
    }

    /**
     * Writes to the source layout, whereas showBank writes to the target layout.
     */
    override fun setTargetBank(bankName: String, bankColorPrimaryRes: Int, bankColorSecondaryRes: Int) {
        getSourceAccountLayout().setBankInfo(bankName, bankColorPrimaryRes, bankColorSecondaryRes)
    }

    override fun showProgress(messageRes: Int) {
        // The scroll view and submit button are removed from layout, while the app bar is made
        // INVISIBLE so it keeps its space.
        getScrollView().visibility = View.GONE
        getSubmitButton().visibility = View.GONE
        getAppBar().visibility = View.INVISIBLE
        getProgressBar().showRes(messageRes)
    }

    override fun setActionsEnabled(enabled: Boolean) {
        // Sets both flags, so the button is blocked and also drawn as disabled.
        getSubmitButton().run {
            isClickable = enabled
            isEnabled = enabled
        }
    }

    override fun showMessageWithLink(
        messageType: TransferSummaryMessage,
        modalAction: () -> Unit,
        linkUrl: String
    ) {
        // Kept so the same action runs when the web view opened by the link button returns.
        pendingModalAction = modalAction
        // Once shown, the callback reveals the card, the primary button, the link button and any
        // subtitle detail.
        getProgressBar().showSuccess(text = messageType.title.resolveToString(this),
                description = fromHtml(messageType.description.resolveToString(this))
        ) {
            getMessageCard().visibility = View.VISIBLE
            showPrimaryActionButton(modalAction)
            showLinkButton(linkUrl)
            showResultDetail(messageType)
        }
    }

    override fun showErrorWithAction(
        message: String,
        messageInt: Int?,
        action: () -> Any,
        transferIsEditable: Boolean
    ) {

        // An editable transfer gets the edit label; otherwise the generic primary label is used.
        val textRes = when {
            transferIsEditable -> ResourceStrings.editTransferActionLabel
            else -> ResourceStrings.primaryActionLabel
        }
        getProgressBar().showError(
                text = getString(ResourceStrings.errorTitle),
                description = if (messageInt != null) {
                    getString(messageInt)
                } else {
                    message
                }
        ) {
            getMessageCard().visibility = View.VISIBLE
            getActionButtonsBinding().resultPrimaryActionButton.apply {
                visibility = View.VISIBLE
                text = getString(textRes)
                contentDescription = getString(textRes)
                // The value returned by action is ignored.
                setOnClickListener { action() }
            }
        }
    }

    override fun showTransferAccount(
        accountLabel: String,
        ownerLabel: String,
        id: String,
        isPro: Boolean
    ) {
        getTargetAccountLayout().apply {
            setUserName(ownerLabel)
            setIsPro(isPro)

            // The target id always uses the secondary formatter, unlike showAccountInfo, which
            // picks a formatter.
            val accountId = SharedInstances.secondaryInstance.format(id)
            if (accountLabel.isNotEmpty()) {
                setId(getString(ResourceStrings.TransferAdvice_Aff_FromAccount, accountLabel, accountId))
            } else setId(accountId)
        }
    }

    override fun showModalMessage(messageType: TransferSummaryMessage, modalAction: () -> Unit) {
        // Like showMessageWithLink, but it offers print and share instead of a link and does not
        // store pendingModalAction.
        getProgressBar().showSuccess(text = messageType.title.resolveToString(this),
                description = fromHtml(messageType.description.resolveToString(this))
        ) {
            getMessageCard().visibility = View.VISIBLE
            showPrimaryActionButton(modalAction)
            showPrintButton()
            showShareButton()
            showResultDetail(messageType)
        }
    }

    override fun finishWithError() {
        // The error outcome still returns RESULT_OK; the caller tells success from error by the
        // TRANSFER_INTENT_SUMMARY_RESULT extra.
        intent.putExtra("TRANSFER_INTENT_SUMMARY_RESULT", "TRANSFER_INTENT_SUMMARY_RESULT_ERROR")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onTransferSubmitted(transfer: Transfer) {
        // Disables the actions before asking the presenter to proceed. The transfer argument is
        // not read here.
        getSubmitButton().setOnSafeClickListener {
            setActionsEnabled(false)
            presenter.showRetry()
        }
    }

    override fun showAmountDialog(transfer: Transfer) {
        // Shares a message containing the formatted transfer amount.
        shareText(StringResources.fromId(ResourceStrings.shareTitle),
                StringResources.fromId(ResourceStrings.shareSubject),
                StringResources.fromId(ResourceStrings.shareMessage, transfer.amount.formatted())
        )
    }

    private fun showResultDetail(messageType: TransferSummaryMessage) {
        val text = messageType.subtitle.resolveToString(this)
        // An empty subtitle leaves the detail view untouched.
        if (text.isNotEmpty()) {
            getActionButtonsBinding().resultInformationDetail.apply {
                visibility = View.VISIBLE
                this.text = text
            }
        }
    }

    private fun showLinkButton(linkUrl: String) {
        getActionButtonsBinding().resultLinkButton.apply {
            visibility = View.VISIBLE
            text = getString(ResourceStrings.linkButtonLabel)
            contentDescription = getString(ResourceStrings.linkButtonLabel)
            setOnClickListener {
                openWebView(linkUrl)
            }
        }
    }

    private fun showPrimaryActionButton(modalAction: () -> Unit) {
        getActionButtonsBinding().resultPrimaryActionButton.apply {
            visibility = View.VISIBLE
            text = getString(ResourceStrings.primaryActionLabel)
            contentDescription = getString(ResourceStrings.primaryActionLabel)
            setOnClickListener { modalAction() }
        }
    }

    private fun showPrintButton() {
        // The print button appears only when presenter.hasContent() is true, and a click calls
        // presenter.hideEmptyState.
        if (presenter.hasContent()) {
            getActionButtonsBinding().resultPrintButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { presenter.hideEmptyState() }
            }
        }
    }

    private fun showShareButton() {
        // The share button appears only when presenter.isLoading() is true, and a click calls
        // presenter.onRefreshStarted.
        if (presenter.isLoading()) {
            getActionButtonsBinding().resultShareButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { presenter.onRefreshStarted() }
            }
        }
    }

    private fun openWebView(url: String) {
        // Request code 1 is the value onActivityResult checks to run pendingModalAction.
        launchWebViewFromScreen(url = url, type = WebViewType.STATELESS_WEB_VIEW_HEADER, requestCode = 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Returning from the web view opened by the link button
            pendingModalAction?.invoke()
        } else {
            // Any other request is passed to the review prompt navigator, which is given finish as
            // its callback.
            summaryNavigator.onActivityResult(requestCode, resultCode, data) { finish() }
        }
    }

    override fun onInit(bundle: Bundle?) {
        val contentView = binding.root
        setContentView(contentView)

        // Preset so that leaving by back or any other path reports cancellation until
        // finishWithSuccess or finishWithError replaces it.
        setResult(RESULT_CANCELED, intent)

        // Applies window insets to the top edge only.
        applyWindowInsets(top = true)
    }

    companion object

}
