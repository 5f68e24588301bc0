/*
 * Drives an instant-payment entry screen by keeping the transfer being built in
 * transferCreationUseCase and having the view show what that state holds. A session starts with
 * showMessage(Boolean, String, Boolean), which resets the transfer to an immediate instant payment
 * and loads both account lists. showEmpty runs the eligibility check. Picking a debtor or creditor
 * sets labels and references and then calls updateSummary, which shows the chosen accounts, shows
 * or clears field errors, and recomputes whether submit is enabled. Most paths end in clearItems,
 * so the submit button follows the latest use-case state.
 */
package fr.lantabex.pulsar.transferblueb2b.ui.instantpayment

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ContractView8
import unnamed.EligibilityItem
import unnamed.EligibilityResult
import unnamed.ErrorDetails
import unnamed.ErrorStrings
import unnamed.Frequency
import unnamed.InstantPaymentView
import unnamed.SchedulerProvider
import unnamed.SepaInformation
import unnamed.SeparatorInputFilter
import unnamed.StringResources
import unnamed.TransferAccount
import unnamed.TransferCreationUseCase
import unnamed.TransferServiceType
import unnamed.TransferRepositoryFacade
import unnamed.TransferType
import unnamed.parseDecimalOrZero
import unnamed.stripAccents
import io.reactivex.rxjava3.core.Single

/**
 * Upper bound passed to sanitizeAndTruncate for both the debtor reference and the creditor label.
 */
private const val MAX_LABEL_LENGTH = 35
private const val TAG_VIREMENT_FLOW_SAISIE_MONTANT = "virements_application_pro_Pageload_saisiemontant"

class InstantPaymentPresenter(
    scheduler: SchedulerProvider,
    private val transferBlueInstantPaymentUseCase: TransferRepositoryFacade,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val editTextUtils: SeparatorInputFilter,
    private val tagManager: AnalyticsTagger
) : BasePresenter<InstantPaymentView>(scheduler), ContractView8 {

    /**
     * The result is stored in the use case before handleEligibility runs, so the stored value and
     * the screen state stay in step. A failure goes to handleError instead.
     */
    override fun showEmpty() {
        view.showLoading()

        subscribe(
            single = transferCreationUseCase.checkEligibility(TransferType.IP),
            onSuccess = { eligibilityResult ->
                transferCreationUseCase.setEligibilityResult(eligibilityResult)
                handleEligibility(eligibilityResult)
            },
            onError = {
                Timber.e(it)
                handleError(it)
            }
        )
    }

    /**
     * The amount is always stored in EUR, whatever text was typed. The submit button is then
     * re-evaluated for the new amount.
     */
    override fun showMessage(amount: String) {
        transferCreationUseCase.setAmount(Amount(amount.parseDecimalOrZero(), "EUR"))
        clearItems()
    }

    override fun showLoading() {
        // Reads the amount back from the use case, so the view shows the stored value formatted
        // without a currency.
        val parsedAmount = transferCreationUseCase.transfer.amount.formattedWithoutCurrency()
        view.showMessage(parsedAmount)
    }

    /**
     * Maps the stored error code onto one of three field-specific errors. Any other code shows
     * nothing, but the submit state is still refreshed.
     */
    override fun showContent() {
        val title = transferCreationUseCase.errorDetails.label
        when (transferCreationUseCase.errorDetails.code) {
            ExceptionCodeEnum.BAD_AMOUNT.code -> {
                view.showPaymentResult(InstantPaymentError.AmountError(title))
            }
            ExceptionCodeEnum.ACCOUNT_DEBTOR.code -> {
                view.showPaymentResult(InstantPaymentError.DebtorError(title))
            }
            ExceptionCodeEnum.PAYEE.code -> {
                view.showPaymentResult(InstantPaymentError.CreditorError(title))
            }
        }
        clearItems()
    }

    /**
     * Runs after a debtor is set. It derives the labels from the debtor owner name, drops stale
     * errors once either side is chosen, then refreshes the summary.
     */
    override fun hideLoading() {
        selectDebtorAccount(transferCreationUseCase.transfer.accountDebtor.ownerLabelName)
        if (transferCreationUseCase.isDebtorSelected() || transferCreationUseCase.isCreditorSelected()) {
            transferCreationUseCase.clearErrors()
        }
        updateSummary()
    }

    override fun scrollToTop() {
    }

    override fun clearItems() {
        view.setSubmitButtonEnabled(transferCreationUseCase.canSubmit())
    }

    override fun showRetry() {
        view.showConfirmation()
    }

    override fun hideLoader() {
        view.navigateBack()
    }

    /**
     * Does anything only when an amount error is pending. That error is cleared and the view
     * fields are reset.
     */
    override fun refreshItems() {
        if (transferCreationUseCase.hasAmountError()) {
            transferCreationUseCase.clearErrors()
            view.clearFields()
        }
    }

    /**
     * Does nothing when hasAccount is false. Otherwise the transfer is wiped and typed as
     * INSTANT/IP/IMMEDIATE with blank labels before accounts are loaded, so no earlier selection
     * survives.
     */
    override fun showMessage(hasAccount: Boolean, accountId: String, hasAccountIsDebtor: Boolean) {
        if (hasAccount) {
            transferCreationUseCase.clear()
            transferCreationUseCase.setTransferType(TransferServiceType.INSTANT)
            transferCreationUseCase.setTransferSubType(TransferType.IP)
            transferCreationUseCase.setFrequency(Frequency.IMMEDIATE)
            transferCreationUseCase.setAccountCreditLabel("")
            transferCreationUseCase.setAccountDebitLabel("")

            loadAccounts(accountId, hasAccountIsDebtor)
        }
    }

    /**
     * Creditor counterpart of hideLoading, using the creditor owner name.
     */
    override fun showError() {
        selectCreditorAccount(transferCreationUseCase.transfer.accountCreditor.ownerLabelName)
        if (transferCreationUseCase.isDebtorSelected() || transferCreationUseCase.isCreditorSelected()) {
            transferCreationUseCase.clearErrors()
        }
        updateSummary()
    }

    override fun start() {
        super.start()
        tagManager.tag(TAG_VIREMENT_FLOW_SAISIE_MONTANT)
    }

    private fun loadAccounts(accountId: String, accountIsDebtor: Boolean) {
        view.showEmptyState()

        // Each list falls back to an empty list on failure. The zip therefore still emits when one
        // source fails, and preselection just finds no match.
        val debtorsResponse = transferBlueInstantPaymentUseCase.getTransferSearchResults()
            .onErrorReturn { emptyList() }

        val creditsResponse = transferBlueInstantPaymentUseCase.getTransfers()
            .onErrorReturn { emptyList() }

        subscribe(
            single = Single.zip(
                debtorsResponse,
                creditsResponse,
                ::Pair
            ),
            onSuccess = { (debtors, credits) ->
                if (accountId.isNotEmpty()) {
                    if (accountIsDebtor) {
                        selectDebtor(accountId, debtors)
                    } else {
                        selectCreditor(accountId, credits)
                    }
                }
                view.hideContent()
            },
            onError = { view.hideContent() }
        )
    }

    private fun handleEligibility(eligibility: EligibilityResult) {
        val type = eligibility.transferType?.code
        // Only IP or SCT_AND_IP eligibility continues. A null transferType fails both checks and
        // gets the refusal message.
        if (type == TransferType.IP.code || type == TransferType.SCT_AND_IP.code) {
            transferCreationUseCase.setEligibility(EligibilityItem.from(eligibility))
            // Both timestamps come from separate now() calls at the moment eligibility passes.
            transferCreationUseCase.setDateStart(LocalDateTime.now())
            transferCreationUseCase.setCreationDateTime(LocalDateTime.now())
            view.showError()
        } else {
            view.showBankName(StringResources.fromText("Impossible d'effectuer cet Instant Payment"))
        }
    }

    private fun handleError(throwable: Throwable) {
        // A BAPIException that requires action stores its details and shows the matching field
        // error through showContent before its message is displayed. A display-only exception
        // shows just its message, and every other failure gets the generic error string.
        val title = if (throwable is BAPIException && (throwable.errorRequiresAction() || throwable.hasToBeDisplayedOnly())) {
            if (throwable.errorRequiresAction()) {
                transferCreationUseCase.setErrorDetails(ErrorDetails.fromException(throwable))
                showContent()
            }
            StringResources.fromText(throwable.message)
        } else {
            StringResources.fromResource(ErrorStrings.GENERIC_ERROR)
        }

        view.showBankName(title)
    }

    private fun selectDebtor(
        ownerId: String,
        accounts: List<TransferAccount>
    ) {
        // An id that is in neither list returns silently and leaves the transfer unchanged.
        val selectedAccount = accounts.firstOrNull { it.id == ownerId } ?: return
        transferCreationUseCase.setAccountDebtor(selectedAccount)
        hideLoading()
    }

    private fun selectDebtorAccount(label: String) {
        val localizedLabel = view.formatLabel(label)
        // The accent-stripped, truncated label serves as both the credit reference and the SEPA
        // end-to-end reference. The debit label keeps the unstripped view-formatted text.
        val reference = localizedLabel.stripAccents()
            .let {
                editTextUtils.sanitizeAndTruncate(
                    originalString = it,
                    maxChar = MAX_LABEL_LENGTH
                )
            }
        transferCreationUseCase.setAccountDebitLabel(localizedLabel)
        transferCreationUseCase.setAccountCreditRefLabel(reference)
        transferCreationUseCase.setSepaInformation(SepaInformation(endToEndReference = reference))
    }

    private fun selectCreditor(
        ownerId: String,
        accounts: List<TransferAccount>
    ) {
        val selectedAccount = accounts.firstOrNull { it.id == ownerId } ?: return
        transferCreationUseCase.setAccountCreditor(selectedAccount)
        showError()
    }

    private fun selectCreditorAccount(label: String) {
        val localizedLabel = view.getLocalizedLabel(label)
        val sanitizedLabel = localizedLabel.stripAccents()
            .let {
                editTextUtils.sanitizeAndTruncate(
                    originalString = it,
                    maxChar = MAX_LABEL_LENGTH
                )
            }

        // Only the sanitized form is stored for the creditor, unlike the debtor side, which also
        // keeps the raw label.
        transferCreationUseCase.setAccountCreditLabel(sanitizedLabel)
    }

    private fun updateSummary() {
        // A side is shown only once its account id is non-empty, so an unselected side stays
        // hidden.
        if (transferCreationUseCase.transfer.accountDebtor.id.isNotEmpty()) {
            view.showSelectedPayee(transferCreationUseCase.transfer.accountDebtor)
        }
        if (transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty()) {
            view.showPayee(transferCreationUseCase.transfer.accountCreditor)
        }
        view.clearFields()
        // Field errors are re-applied while the use case reports one and cleared otherwise. After
        // that the submit state is recomputed.
        if (transferCreationUseCase.hasUseCaseError()) {
            showContent()
        } else {
            transferCreationUseCase.clearErrors()
        }
        clearItems()
    }
}
