/*
 * Drives a transfer-creation form whose state (the transfer being edited, its error details and
 * submit readiness) lives in transferCreationUseCase, while paylibEnrollmentUseCase supplies the
 * account list and the enrolled account. On start, accounts are observed and the first one
 * matching the enrolled account becomes the debtor, after which the form is re-rendered. Each edit
 * writes into the use case, re-renders through renderSummary and ends with clearItems, so the
 * submit button reflects the latest state. showEmpty runs an eligibility check, stamps dates and
 * navigates on success. Failures are routed by handleError: BAPI errors needing action go onto
 * form fields, display-only ones into a dialog, and all others to a tagged generic error.
 */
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
import unnamed.TransferServiceType
import unnamed.TransferCreationUseCase
import unnamed.TransferFeature
import unnamed.TransferPtoPCreationPresenter
import unnamed.TransferPtoPCreationView
import unnamed.TransferType
import unnamed.errorLabelKey
import unnamed.hasFeature
import unnamed.parseDecimalOrZero
import unnamed.toMessage

class TransferCreationPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val paylibEnrollmentUseCase: PaylibAdhesionStore,
    private val tagManager: AnalyticsTagger
) : BasePresenter<TransferPtoPCreationView>(scheduler),
    TransferPtoPCreationPresenter {

    fun loadAccounts() {
        // Every emission of the account list re-runs selectAccount. On failure the error is
        // logged, view.showLoader is called and the tagged generic error is shown.
        subscribe(paylibEnrollmentUseCase.observeAccounts(), {
            selectAccount(it)
        }, {
            Timber.e(it)
            view.showLoader()
            showGenericError(it)
        })
    }

    override fun clearItems() {
        // Submit enablement is derived from use case state alone. Most mutating methods call this
        // last, so the button matches the state they just wrote.
        view.setSubmitEnabled(transferCreationUseCase.canSubmit())
    }

    override fun start() {
        super.start()
        // super.start runs before the account subscription is created through the base presenter.
        loadAccounts()
    }

    override fun scrollToTop() {
        reloadScreen()
    }

    override fun showError() {
        // Shows the creditor whether or not one is chosen. Errors are cleared only once a creditor
        // is selected.
        val viewAccount = transferCreationUseCase.transfer.accountCreditor
        view.showCreditAccount(viewAccount)
        if (transferCreationUseCase.isCreditorSelected()) {
            transferCreationUseCase.clearErrors()
            view.showAccountLabels()
        }
        val creditLabel = transferCreationUseCase.transfer.accountCreditLabel
        // forceAccount = true rebuilds the credit label from the creditor's owner name even when a
        // label is already stored.
        updateReference(creditLabel ?: "", true)
        renderSummary()
        clearItems()
    }

    override fun resetView() {
        view.showDatePicker()
    }

    override fun showContent() {
        val errorText = transferCreationUseCase.errorDetails.label

        // ACCOUNT_CREDITOR and PAYEE share the credit-account field. Any other code shows nothing,
        // but clearItems still runs.
        when (transferCreationUseCase.errorDetails.code) {
            ExceptionCodeEnum.BAD_AMOUNT.code -> view.showAmountError(errorText)
            ExceptionCodeEnum.ACCOUNT_DEBTOR.code -> view.showDebitAccountError(errorText)
            ExceptionCodeEnum.ACCOUNT_CREDITOR.code, ExceptionCodeEnum.PAYEE.code ->
                view.showCreditAccountError(errorText)
        }
        clearItems()
    }

    override fun onRetry() {
        view.navigateToConfirmation()
    }

    override fun showMessage(amount: String) {
        // The amount is always recorded in EUR, whatever the text holds.
        transferCreationUseCase.setAmount(Amount(amount.parseDecimalOrZero(), CURRENCY_CODE))
        clearItems()
    }

    override fun onClose() {
        tagManager.tag("virements_application_Clickevent_popupaccescontacts_autorisationaccescontacts")
        view.navigateToCreditAccounts()
    }

    override fun onContactsAccessDenied() {
        tagManager.tag("virements_application_Clickevent_popupaccescontacts_refusaccescontacts")
        view.navigateToDebitAccounts()
    }

    override fun refreshItems() {
        // Only an amount error is cleared here; any other stored error is kept.
        if (transferCreationUseCase.hasAmountError()) {
            transferCreationUseCase.clearErrors()
        }
        view.showAccountLabels()
    }

    override fun onPaylibSelected(clearTransfer: Boolean) {
        // true wipes the transfer before the type is set, so the form starts empty. false keeps
        // earlier entries and only switches the type to PAYLIB.
        if (clearTransfer) {
            transferCreationUseCase.clear()
        }
        transferCreationUseCase.setTransferType(TransferServiceType.PAYLIB)
        // The amount limit is read from the enrollment state at call time.
        view.showTransferForm(transferCreationUseCase.transfer, paylibEnrollmentUseCase.getState().amountLimit)
        reloadScreen()
    }

    override fun showLoading() {
        view.setAmount(transferCreationUseCase.transfer.amount.formattedWithoutCurrency())
    }

    private fun renderSummary() {
        // Edition is shown only when the use case reports the transfer ready. The reference is
        // updated without forcing, so an existing credit label survives.
        if (transferCreationUseCase.isReadyForDetails()) {
            view.apply {
                clearErrors()
                showEditionEnabled()
                updateReference(transferCreationUseCase.transfer.accountCreditLabel ?: "")
                setDebitAccountLabel(transferCreationUseCase.transfer.accountDebitLabel ?: "")
            }
        } else {
            view.hideEdition()
        }
    }

    private fun updateReference(creditLabel: String, forceAccount: Boolean = false) {
        // Example: "" with force false gets the formatted owner name; "Rent" with force false is
        // kept; "Rent" with force true is replaced. The view then shows whatever label is stored.
        if (creditLabel.isEmpty() || forceAccount) {
            transferCreationUseCase.setAccountCreditLabel(
                view.formatDebitAccountLabel(transferCreationUseCase.transfer.accountCreditor.ownerLabelName)
            )
        }

        view.setCreditPayeeLabel(transferCreationUseCase.transfer.accountCreditLabel ?: "")
    }

    override fun showEmpty() {
        checkEligibility()
    }

    private fun checkEligibility() {
        view.showToast()
        val eligibilityCall =
            if (configuration.hasFeature(TransferFeature.ELIGIBILITY_V3)) {
                transferCreationUseCase.checkEligibility(TransferType.SCT_AND_IP)
            } else {
                transferCreationUseCase.checkEligibility(TransferType.SCT)
            }

        // On success the result is stored before completeTransfer runs. Both paths call
        // view.showLoader first.
        subscribe(eligibilityCall, {
            transferCreationUseCase.setEligibilityResult(it)
            view.showLoader()
            completeTransfer()
        }, {
            view.showLoader()
            Timber.e(it)
            handleError(it)
        })
    }

    private fun reloadScreen() {
        // An empty id means no account is chosen, so that account's display is skipped. All errors
        // are then cleared unconditionally.
        if (transferCreationUseCase.transfer.accountDebtor.id.isNotEmpty()) {
            view.showDebitAccount(transferCreationUseCase.transfer.accountDebtor)
        }
        if (transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty()) {
            view.showCreditAccount(transferCreationUseCase.transfer.accountCreditor)
        }
        renderSummary()
        transferCreationUseCase.clearErrors()
        view.showAccountLabels()
        clearItems()
    }

    private fun completeTransfer() {
        recordTransferDate()
        view.navigateToPermissions()
    }

    private fun recordTransferDate() {
        transferCreationUseCase.setCreationDateTime(LocalDateTime.now())
        // Only an IMMEDIATE frequency gets its start date set here; other frequencies keep their
        // stored start. Two separate now() calls can differ slightly.
        if (transferCreationUseCase.transfer.frequency.code == Frequency.IMMEDIATE.code) {
            transferCreationUseCase.setDateStart(LocalDateTime.now())
        }
    }

    /**
     * Selects as source the first account matching the enrolled Paylib account
     */
    private fun selectAccount(accounts: List<TransferAccount>) {
        // Matching is by containment: the enrolled account id must contain the candidate's
        // shortRib, and the first match wins. With no match, the debtor stays unchanged and
        // nothing is re-rendered.
        val targetAccount = accounts.firstOrNull {
            paylibEnrollmentUseCase.getState().account.id.contains(it.shortRib)
        }

        targetAccount?.let {
            transferCreationUseCase.setAccountDebtor(it)
            hideLoading()
        }
    }

    /**
     * Display selected source account
     */
    override fun hideLoading() {
        // Displays the stored debtor even when none is selected. Errors are cleared only when a
        // debtor is selected.
        view.showDebitAccount(transferCreationUseCase.transfer.accountDebtor)
        if (transferCreationUseCase.isDebtorSelected()) {
            transferCreationUseCase.clearErrors()
            view.showAccountLabels()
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
        // errorRequiresAction is tested before hasToBeDisplayedOnly, so an error meeting both goes
        // to the form.
        if (error.errorRequiresAction()) {
            val errorDetails = ErrorDetails(
                code = error.codeError,
                label = error.message
            )
            transferCreationUseCase.setErrorDetails(errorDetails)
            // showContent reads back the details just stored to choose the field.
            showContent()
        } else if (error.hasToBeDisplayedOnly()) {
            view.displayGenericMessage(
                MessageOptions(
                    title = StringResources.transfer_error_title.toMessage(), message = error.message.toMessage()
                )
            )
        } else {
            // The fallback shows this exception itself on the generic error screen.
            showGenericError(error)
        }
    }

    /**
     * Show generic error with analytics data
     */
    private fun showGenericError(error: Throwable) {
        // The analytics event carries the error's label key under "typeErreur" before the view
        // shows the error.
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
