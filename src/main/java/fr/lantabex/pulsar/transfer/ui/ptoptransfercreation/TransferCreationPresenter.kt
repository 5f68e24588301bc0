package fr.lantabex.pulsar.transfer.ui.ptoptransfercreation

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ErrorDetails
import unnamed.Frequency
import unnamed.MessageOptions
import unnamed.PaylibAdhesionStore
import unnamed.SchedulerProvider
import unnamed.StringResources
import unnamed.TransferAccount
import unnamed.TransferType3
import unnamed.TransferCreation
import unnamed.TransferCreationUseCase
import unnamed.TransferCreationView
import unnamed.TransferFeature
import unnamed.TransferType
import unnamed.errorLabelKey
import unnamed.hasFeature
import unnamed.parseDecimalOrZero
import unnamed.toMessage

/**
 * Drives the Paylib transfer creation form: picks the source account from the enrolled account,
 * checks eligibility, and sends errors to a form field, a dialog or the generic error screen.
 */
class TransferCreationPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val paylibEnrollmentUseCase: PaylibAdhesionStore,
    private val tagManager: AnalyticsTagger
) : BasePresenter<TransferCreationView>(scheduler),
    TransferCreation {

    fun loadAccounts() {
        // Each emission of the account list runs the source account selection again. A failure
        // goes to the generic error screen.
        onObservable(paylibEnrollmentUseCase.observeAccounts(), {
            selectAccount(it)
        }, {
            Timber.e(it)
            view.hideProgress()
            showGenericError(it)
        })
    }

    override fun clearItems() {
        // Called after every form change so the submit button always follows isFormValid().
        view.setSubmitEnabled(transferCreationUseCase.canSubmit())
    }

    override fun start() {
        super.start()
        loadAccounts()
    }

    override fun scrollToTop() {
        reloadScreen()
    }

    override fun showError() {
        val viewAccount = transferCreationUseCase.transfer.accountCreditor
        view.showTargetAccount(viewAccount)
        // The use case is reset and the buttons refreshed only when the target is dirty. Otherwise
        // entered data is kept.
        if (transferCreationUseCase.isCreditorSelected()) {
            transferCreationUseCase.clearErrors()
            view.refreshButtons()
        }
        val creditLabel = transferCreationUseCase.transfer.accountCreditLabel
        // forceAccount is true, so the target label is rewritten from the target owner's name even
        // when a reference already exists.
        updateReference(creditLabel ?: "", true)
        renderSummary()
        clearItems()
    }

    override fun resetView() {
        view.resetView()
    }

    override fun showContent() {
        val errorText = transferCreationUseCase.errorDetails.label

        // An error code not listed here sets no field error, but the submit state is still
        // refreshed.
        when (transferCreationUseCase.errorDetails.code) {
            ExceptionCodeEnum.BAD_AMOUNT.code -> view.showAmountError(errorText)
            ExceptionCodeEnum.ACCOUNT_DEBTOR.code -> view.showDebtorError(errorText)
            ExceptionCodeEnum.ACCOUNT_CREDITOR.code, ExceptionCodeEnum.PAYEE.code ->
                view.showCreditorError(errorText)
        }
        clearItems()
    }

    override fun onRetry() {
        view.showRetry()
    }

    override fun showMessage(amount: String) {
        // An unparseable amount becomes zero instead of throwing, and the currency is always EUR.
        transferCreationUseCase.setAmount(Amount(amount.parseDecimalOrZero(), CURRENCY_CODE))
        clearItems()
    }

    override fun onClose() {
        tagManager.tag("virements_application_Clickevent_popupaccescontacts_autorisationaccescontacts")
        view.showContactsAuthorization()
    }

    override fun onContactsAccessDenied() {
        tagManager.tag("virements_application_Clickevent_popupaccescontacts_refusaccescontacts")
        view.showContactsDenied()
    }

    override fun refreshForm() {
        if (transferCreationUseCase.hasAmountError()) {
            transferCreationUseCase.clearErrors()
        }
        view.refreshButtons()
    }

    override fun onPaylibSelected(clearTransfer: Boolean) {
        // When clearTransfer is false, previously entered transfer data is kept while switching to
        // the Paylib channel.
        if (clearTransfer) {
            transferCreationUseCase.clear()
        }
        transferCreationUseCase.setTransferType(TransferType3.PAYLIB)
        view.showPaylibTransfer(transferCreationUseCase.transfer, paylibEnrollmentUseCase.state.enrollment)
        reloadScreen()
    }

    override fun showLoading() {
        view.showAmountText(transferCreationUseCase.transfer.amount.formattedWithoutCurrency())
    }

    private fun renderSummary() {
        if (transferCreationUseCase.isReadyForDetails()) {
            view.apply {
                clearErrors()
                showSummaryContent()
                updateReference(transferCreationUseCase.transfer.accountCreditLabel ?: "")
                showComment(transferCreationUseCase.transfer.accountDebitLabel ?: "")
            }
        } else {
            view.showMissingData()
        }
    }

    private fun updateReference(creditLabel: String, forceAccount: Boolean = false) {
        // An empty reference falls back to a label built from the target owner's name. The
        // reference shown afterwards is whichever one results.
        if (creditLabel.isEmpty() || forceAccount) {
            transferCreationUseCase.setAccountCreditLabel(
                view.formatAccountLabel(transferCreationUseCase.transfer.accountCreditor.ownerLabelName)
            )
        }

        view.showReference(transferCreationUseCase.transfer.accountCreditLabel ?: "")
    }

    override fun showEmpty() {
        checkEligibility()
    }

    private fun checkEligibility() {
        view.showProgress()
        // The ELIGIBILITY_V3 flag selects the V3 check for SCT and IP transfer types. Otherwise
        // the older check is used.
        val eligibilityCall =
            if (configuration.hasFeature(TransferFeature.ELIGIBILITY_V3)) {
                transferCreationUseCase.checkEligibility(TransferType.SCT_AND_IP)
            } else {
                transferCreationUseCase.checkEligibility(TransferType.SCT)
            }

        onObservable(eligibilityCall, {
            // Eligibility is stored before the transfer dates are recorded and the loading view is
            // shown.
            transferCreationUseCase.setEligibilityResult(it)
            view.hideProgress()
            completeTransfer()
        }, {
            view.hideProgress()
            Timber.e(it)
            handleError(it)
        })
    }

    private fun reloadScreen() {
        // An empty accountId means no account has been chosen yet, so nothing is shown for it.
        if (transferCreationUseCase.transfer.accountDebtor.id.isNotEmpty()) {
            view.showSourceAccount(transferCreationUseCase.transfer.accountDebtor)
        }
        if (transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty()) {
            view.showTargetAccount(transferCreationUseCase.transfer.accountCreditor)
        }
        renderSummary()
        // Unlike the other paths, this one resets unconditionally, not only when dirty.
        transferCreationUseCase.clearErrors()
        view.refreshButtons()
        clearItems()
    }

    private fun completeTransfer() {
        recordTransferDate()
        view.showLoading()
    }

    private fun recordTransferDate() {
        transferCreationUseCase.setCreationDateTime(LocalDateTime.now())
        // The activation date is set to now only for immediate transfers. Other frequencies leave
        // it untouched here.
        if (transferCreationUseCase.transfer.frequency.code == Frequency.IMMEDIATE.code) {
            transferCreationUseCase.setDateStart(LocalDateTime.now())
        }
    }

    /**
     * Selects as source the first account matching the enrolled Paylib account
     */
    private fun selectAccount(accounts: List<TransferAccount>) {
        // The first account whose shortRib is contained in the enrolled accountId wins. With no
        // match, nothing is selected and the screen is not refreshed.
        val targetAccount = accounts.firstOrNull {
            paylibEnrollmentUseCase.getState().account.id.contains(it.shortRib)
        }

        targetAccount?.let {
            transferCreationUseCase.setAccountDebtor(it)
            loadAccountsAfterSelection()
        }
    }

    /**
     * Display selected source account
     */
    override fun loadAccountsAfterSelection() {
        view.showSourceAccount(transferCreationUseCase.transfer.accountDebtor)
        if (transferCreationUseCase.isDebtorSelected()) {
            transferCreationUseCase.clearErrors()
            view.refreshButtons()
        }
        renderSummary()
        clearItems()
    }

    private fun handleError(error: Throwable) {
        when (error) {
            is BAPIException -> {
                handleBapiError(error)
            }
            else -> {
                showGenericError(error)
            }
        }
    }

    /**
     * Errors requiring an action are shown on the form, display-only errors in a dialog, any other as a generic error
     */
    private fun handleBapiError(error: BAPIException) {
        // Requires-action is checked first, so an error that is also display-only lands on the
        // form.
        if (error.errorRequiresAction()) {
            val errorDetails = ErrorDetails(
                code = error.codeError,
                label = error.message
            )
            transferCreationUseCase.setErrorDetails(errorDetails)
            showContent()
        } else if (error.hasToBeDisplayedOnly()) {
            view.showMessageDialog(
                MessageOptions(
                    title = StringResources.transfer_error_title.toMessage(), message = error.message.toMessage()
                )
            )
        } else {
            // The fallback shows the label of the use case's stored error, not this exception's
            // message.
            showGenericError(
                Throwable(
                    transferCreationUseCase.errorDetails.label
                )
            )
        }
    }

    /**
     * Show generic error with analytics data
     */
    private fun showGenericError(error: Throwable) {
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to error.errorLabelKey
        )
        view.displayGenericError(error)
    }

    companion object {
        private const val CURRENCY_CODE = "EUR"
    }
}
