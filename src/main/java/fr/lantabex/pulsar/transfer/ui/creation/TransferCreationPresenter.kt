/*
 * Drives the transfer-creation screen by reading and writing the draft transfer held in
 * TransferCreationUseCase and pushing its state to TransferCreationView. Opening the screen checks
 * eligibility over one of two network paths, and both end in onTransferSuccess or
 * onTransferFailure, which stamp dates and open a screen. Picking an account clears the use case,
 * reloads account lists, stores the matching account and then recomputes reference labels through
 * refreshAll and refreshScreen. Backend errors that need action are stored as ErrorDetails and
 * mapped onto fields by showContent; other errors get a generic message and an analytics tag. The
 * use case's transfer and error details are the shared state, and every refresh ends by
 * re-evaluating the submit button.
 */
package fr.lantabex.pulsar.transfer.ui.creation

import unnamed.hasFeature
import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.ExceptionCodeEnum
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDateTime
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.EligibilityItem
import unnamed.EligibilityResult
import unnamed.errorLabelKey
import unnamed.ErrorDetails
import unnamed.Frequency
import unnamed.MessageOptions
import unnamed.ResourceStrings
import unnamed.SepaInformation
import unnamed.SeparatorInputFilter
import unnamed.StringResources
import unnamed.AnalyticsTagger
import unnamed.TransferAccount
import unnamed.TransferCreationContract
import unnamed.TransferCreationUseCase
import unnamed.TransferCreationView
import unnamed.TransferFeature
import unnamed.TransferType
import unnamed.TransferServiceType
import unnamed.formatDayFullMonthYear
import unnamed.parseDecimalOrZero
import unnamed.removeNonWordChars

class TransferCreationPresenter(
    scheduler: SchedulerProvider,
    private val configuration: AppConfiguration,
    private val transferCreationUseCase: TransferCreationUseCase,
    private val tagManager: AnalyticsTagger,
    private val editTextUtils: SeparatorInputFilter
) : BasePresenter<TransferCreationView>(scheduler), TransferCreationContract {

    // region Lifecycle
    override fun showEmpty() {
        // Starts the load that decides between onTransferSuccess and onTransferFailure.
        checkEligibility()
    }

    override fun onResetClick() {
        this.view.openSchedule()
    }

    override fun showLoading() {
        // Writes only the draft amount, formatted without currency, into the amount field; nothing
        // else on the screen is redrawn.
        this.view.setAmountText(transferCreationUseCase.transfer.amount.formattedWithoutCurrency())
    }

    override fun showRetry() {
        this.view.openHistory()
    }

    override fun hideLoader() {
        this.view.openAccountDetails()
    }

    override fun scrollToTop() {
        refreshScreen()
    }

    override fun hideLoading() {
        // Recomputes both references with refresh forced and redraws; selectAccount reaches this
        // after storing a debtor, and reaches showError below after storing a creditor.
        refreshAll()
    }

    override fun showError() {
        refreshAll()
    }

    private fun updateFieldsIfNeeded() {
        // When the use case is not ready for details, only the frequency is hidden, and the
        // reference and execution fields keep whatever they last showed.
        if (transferCreationUseCase.isReadyForDetails()) {
            updateReferenceFields()
            updateExecutionFields()
        } else {
            view.hideFrequency()
        }
    }
    // endregion

    // region Submit
    override fun clearItems() {
        // Called after every change to amount, errors or accounts, so the button always reflects
        // the current isSubmittable result.
        view.setSubmitEnabled(transferCreationUseCase.isSubmittable())
    }
    // endregion

    // region Reset / Discard
    override fun refreshItems() {
        // Does nothing when there is no use-case error; otherwise it clears the errors and resets
        // the views so that stale field errors disappear.
        if (transferCreationUseCase.hasUseCaseError()) {
            transferCreationUseCase.clearErrors()
            view.resetViews()
        }
    }
    // endregion

    // region Internal: load / isEligible
    private fun checkEligibility() {
        view.hideToaster()

        // Debtor mode always takes the eligibility path, yet handleEligibility sends debtor mode
        // to onTransferFailure. For example, a revolving-credit transfer with ELIGIBILITY_V3 off
        // still ends in openHelp.
        if (configuration.hasFeature(TransferFeature.ELIGIBILITY_V3) || isDebtorMode) {
            loadEligibilityStatus()
        } else {
            loadTransferTypes()
        }
    }

    private fun loadTransferTypes() {
        // With instant payment available the requested list is [INTERNAL, SEPA, INSTANT]; without
        // it the list is [INTERNAL, SEPA].
        val types = mutableListOf(TransferServiceType.INTERNAL, TransferServiceType.SEPA).apply {
            if (isInstantPaymentAvailable()) {
                add(TransferServiceType.INSTANT)
            }
        }
        subscribeTo(
            transferCreationUseCase.fetchTransferTypes(types),
            onSuccess = {
                view.hideToaster()
                onTransferTypesLoaded(it)
            },
            onError = {
                view.hideToaster()
                Timber.e(it)
                handleError(it)
            }
        )
    }

    private fun loadEligibilityStatus() {
        // Asks for SCT_AND_IP when instant payment is available and for SCT otherwise; the full
        // result is stored before handleEligibility reads its type.
        val type = if (isInstantPaymentAvailable()) TransferType.SCT_AND_IP else TransferType.SCT
        subscribeTo(
            transferCreationUseCase.checkEligibility(type),
            onSuccess = {
                view.hideToaster()
                transferCreationUseCase.setEligibilityResult(it)
                handleEligibility(it)
            },
            onError = {
                view.hideToaster()
                Timber.e(it)
                handleError(it)
            }
        )
    }

    private fun onTransferTypesLoaded(transfers: List<EligibilityItem>) {
        // On a match, the entry whose type code equals INSTANT's code becomes the stored
        // eligibility; otherwise the flow goes to failure without storing anything.
        if (EligibilityItem.anyMatches(transfers)) {
            transferCreationUseCase.setEligibility(
                transfers.first {
                    it.type?.code == TransferServiceType.INSTANT.code
                }
            )
            onTransferSuccess()
        } else {
            onTransferFailure()
        }
    }

    private fun handleError(error: Throwable) {
        // BAPIException errors get code-specific handling; any other throwable goes straight to
        // the generic error path with its analytics tag.
        if (error is BAPIException) {
            handleBapiError(error)
        } else {
            showGenericError(error)
        }
    }
    // endregion

    // region Internal: view update
    private fun updateReferenceFields() {
        val creditorAccount = transferCreationUseCase.transfer.accountCreditor
        val debitorAccount = transferCreationUseCase.transfer.accountDebtor

        if (isDebtorMode) {
            view.disableEdition()
        } else {
            view.enableEdition()
        }

        // The debit reference stays visible unless the creditor is external or third-party and the
        // debtor-edition feature is off.
        view.setDebitVisible(
            !creditorAccount.isExternalOrThirdParty
                || configuration.hasFeature(TransferFeature.TRANSFER_DISPLAY_REFERENCE_DEBTOR_EDITION)
        )

        // Branch order matters. An external creditor outside debtor mode refreshes both
        // references. Debtor mode only hides the credit labels. Every other case refreshes the
        // creditor reference alone. Refresh is false here, so any label already stored is kept.
        when {
            creditorAccount.isExternalOrThirdParty && !isDebtorMode -> {
                view.showCreditLabels()
                refreshCreditorReference(
                    accountId = if (creditorAccount.isExternalThirdParty) {
                        creditorAccount.ownerLabelName
                    } else {
                        creditorAccount.labelName
                    },
                    refresh = false
                )
                refreshDebtorReference(
                    accountId = debitorAccount.ownerLabelName,
                    refresh = false
                )
            }
            isDebtorMode -> view.hideCreditLabels()
            else -> {
                view.hideCreditLabels()
                refreshCreditorReference(
                    accountId = if (creditorAccount.isExternalThirdParty) {
                        creditorAccount.ownerLabelName
                    } else {
                        creditorAccount.labelName
                    },
                    refresh = false
                )
            }
        }
    }

    private fun updateExecutionFields() {
        val transfer = transferCreationUseCase.transfer
        when {
            // A revolving credit replaces the frequency display, but periodicity and dates below
            // are still shown.
            transfer.isRevolvingCredit() -> view.showCreditRevolving()
            else -> view.showFrequency(transfer.frequency.label)
        }

        view.showPeriodicity(transfer.periodicity.label)
        // Frequencies other than the three listed leave the date views as they were; a missing
        // date is shown as an empty string.
        when (transfer.frequency.code) {
            Frequency.IMMEDIATE.code -> view.hideDates()
            Frequency.DELAYED.code -> view.showStartDateOnly(transfer.dateStart?.formatDayFullMonthYear().orEmpty())
            Frequency.STANDING.code -> view.showDateRange(
                startDate = transfer.dateStart?.formatDayFullMonthYear().orEmpty(),
                endDate = transfer.dateEnd?.formatDayFullMonthYear().orEmpty()
            )
        }
    }

    private fun refreshScreen() {
        // An empty id means no account has been chosen yet, so that side is not drawn.
        if (transferCreationUseCase.transfer.accountDebtor.id.isNotEmpty()) {
            view.showDebitAccount(transferCreationUseCase.transfer.accountDebtor)
        }
        if (transferCreationUseCase.transfer.accountCreditor.id.isNotEmpty()) {
            view.showCreditAccount(transferCreationUseCase.transfer.accountCreditor)
        }

        updateFieldsIfNeeded()
        // resetViews runs before the error check so that showContent can reapply field errors to
        // freshly reset views.
        view.resetViews()
        if (transferCreationUseCase.hasUseCaseError()) {
            showContent()
        } else {
            transferCreationUseCase.clearErrors()
        }
        clearItems()
    }

    private fun refreshAll() {
        val creditorAccount = transferCreationUseCase.transfer.accountCreditor
        refreshCreditorReference(
            if (!creditorAccount.isExternalThirdParty && creditorAccount.labelName.isNotEmpty()) {
                creditorAccount.labelName
            } else {
                creditorAccount.ownerLabelName
            },
            true
        )
        val debitorAccount = transferCreationUseCase.transfer.accountDebtor
        refreshDebtorReference(
            accountId = debitorAccount.ownerLabelName,
            refresh = true
        )

        // Once either account is selected, stored errors are cleared before redrawing, so
        // refreshScreen then takes its no-error branch.
        if (transferCreationUseCase.isDebtorSelected() || transferCreationUseCase.isCreditorSelected()) {
            transferCreationUseCase.clearErrors()
        }
        refreshScreen()
    }
    // endregion

    // region Internal: amount
    override fun showMessage(amount: String) {
        // Every amount typed is stored in EUR; parsing goes through parseDecimalOrZero, and the
        // submit state is re-evaluated right after.
        transferCreationUseCase.setAmount(Amount(
            amount.parseDecimalOrZero(),
            CURRENCY_EUR
        ))
        clearItems()
    }
    // endregion

    // region Internal: account
    override fun showMessage(selected: Boolean, accountId: String, debitor: Boolean) {
        // Only a selection clears the draft and starts loading; binding and redrawing happen every
        // time and run before the loads return.
        if (selected) {
            transferCreationUseCase.clear()
            onAccountChanged(accountId, debitor)
        }
        view.bindTransfer(transferCreationUseCase.transfer)
        refreshScreen()
    }

    private fun onAccountChanged(accountId: String, isDebtor: Boolean) {
        // An empty id starts no loader and no request.
        if (accountId.isNotEmpty()) {
            view.showLoader()
            // With isDebtor true, the debtor list is requested twice: once through loadAccounts
            // with true, which selects the account, and once with its result discarded. The
            // creditor side does the same with false.
            if (isDebtor) {
                refreshCreditorAccounts(accountId)
                loadDebtorAccountsSilently()
            } else {
                loadCreditorAccountsSilently()
                refreshDebtorAccounts(accountId)
            }
        }
    }

    private fun loadDebtorAccountsSilently() {
        // The ignorer objects discard both the result and any error, so nothing on screen depends
        // on these calls.
        subscribeTo(transferCreationUseCase.debtorAccounts(), DebtorAccountsIgnorer, DebtorErrorIgnorer)
    }

    private fun loadCreditorAccountsSilently() {
        subscribeTo(transferCreationUseCase.creditorAccounts(), CreditorAccountsIgnorer, CreditorErrorIgnorer)
    }

    private fun refreshDebtorAccounts(accountId: String) {
        loadAccounts(accountId, false)
    }

    private fun refreshCreditorAccounts(accountId: String) {
        loadAccounts(accountId, true)
    }

    private fun loadAccounts(accountId: String, isDebtor: Boolean) {
        // On failure the loader is hidden and no account is selected, so finishFlow is not called.
        // On success finishFlow is called even when the id is not in the list.
        subscribeTo(
            if (isDebtor) {
                transferCreationUseCase.debtorAccounts()
            } else {
                transferCreationUseCase.creditorAccounts()
            },
            onSuccess = {
                view.showContent()
                selectAccount(it, accountId, isDebtor)
            },
            onError = {
                Timber.e(it)
                view.showContent()
            }
        )
    }
    // endregion

    // region Internal: debtor & creditor accounts
    private fun refreshCreditorReference(accountId: String, refresh: Boolean) {
        val usecase = transferCreationUseCase
        // The creditor-side label is stored in accountDebitLabel, and it is recomputed only when
        // it is empty or refresh is true. A label already stored survives the refresh=false calls
        // from updateReferenceFields.
        if (usecase.transfer.accountDebitLabel.isNullOrEmpty() || refresh) {
            val label: String = when {
                isDebtorMode -> defaultLabel
                transferCreationUseCase.transfer.accountCreditor.isExternalOrThirdParty -> view.creditAccountTitle(accountId)
                else -> view.trimTitle(accountId)
            }
            usecase.setAccountDebitLabel(label)

            // With the debtor-edition feature off, this side sets the credit reference and SEPA
            // info; with it on, refreshDebtorReference does. Only one of the two writes them for a
            // given feature state.
            if (!configuration.hasFeature(TransferFeature.TRANSFER_DISPLAY_REFERENCE_DEBTOR_EDITION)) {
                // Troncature du libellé contrepartie comme pour le libellé compte à créditer
                val creditLabel = truncateLabel(label)
                usecase.setAccountCreditRefLabel(creditLabel)

                // The label passed on is truncated a second time, so it has at most
                // MAX_LENGTH_LABEL characters and contains no non-word characters.
                updateDebtorInfo(truncateLabel(creditLabel))
            }
        }

        view.showCreditValue(usecase.transfer.accountDebitLabel.orEmpty())
    }

    private fun refreshDebtorReference(accountId: String, refresh: Boolean) {
        val usecase = transferCreationUseCase
        // The debtor-side label is stored in accountCreditLabel and is recomputed under the same
        // empty-or-refresh rule as the creditor side.
        if (usecase.transfer.accountCreditLabel.isNullOrEmpty() || refresh) {
            val label = when {
                isDebtorMode -> defaultLabel
                else -> view.formatDebitTitle(accountId)
            }
            val creditLabel = truncateLabel(label)
            usecase.setAccountCreditLabel(label)

            if (configuration.hasFeature(TransferFeature.TRANSFER_DISPLAY_REFERENCE_DEBTOR_EDITION)) {
                usecase.setAccountCreditRefLabel(creditLabel)

                updateDebtorInfo(creditLabel)
            }
        }

        view.showDebitValue(usecase.transfer.accountCreditLabel.orEmpty())
        view.showCreditReference(usecase.transfer.accountCreditReferenceLabel.orEmpty())
    }

    private fun updateDebtorInfo(creditLabel: String) {
        // External or third-party creditors carry the label as the issuer reference; for any other
        // creditor the SEPA information is reset to null.
        if (transferCreationUseCase.transfer.accountCreditor.isExternalOrThirdParty) {
            transferCreationUseCase.setSepaInformation(SepaInformation(
                issuerTransferReference = creditLabel
            ))
        } else {
            transferCreationUseCase.setSepaInformation(null)
        }
    }

    private fun selectAccount(list: List<TransferAccount>, accountId: String, debitor: Boolean) {
        // Accounts are matched by exact id. When nothing matches, nothing is stored and no refresh
        // runs.
        val selectedAccount = list.firstOrNull { it.id == accountId }
        if (selectedAccount != null) {
            if (debitor) {
                transferCreationUseCase.setAccountDebtor(selectedAccount)
                hideLoading()
            } else {
                transferCreationUseCase.setAccountCreditor(selectedAccount)
                showError()
            }
        }
        view.finishFlow()
    }
    // endregion

    // region Internal: transfer effect
    private fun handleEligibility(eligibilityResult: EligibilityResult) {
        // Only IP and SCT_AND_IP outside debtor mode count as success; a null type, SCT or any
        // other code falls through to failure.
        when (eligibilityResult.transferType?.code) {
            TransferType.IP.code,
            TransferType.SCT_AND_IP.code -> {
                if (!isDebtorMode) {
                    transferCreationUseCase.setEligibility(EligibilityItem.from(eligibilityResult))
                    onTransferSuccess()
                    return
                }
            }
        }
        onTransferFailure()
    }

    private fun onTransferSuccess() {
        updateTimestamps()
        view.openSupport()
    }

    private fun onTransferFailure() {
        updateTimestamps()
        view.openHelp()
    }

    private fun updateTimestamps() {
        transferCreationUseCase.setCreationDateTime(LocalDateTime.now())
        // Immediate transfers get a start date of now, while delayed and standing transfers keep
        // their chosen dates. The creation time is always reset.
        when (transferCreationUseCase.transfer.frequency.code) {
            Frequency.IMMEDIATE.code -> transferCreationUseCase.setDateStart(LocalDateTime.now())
        }
    }

    // endregion

    // region Internal: errors
    override fun showContent() {
        val message = transferCreationUseCase.errorDetails.label
        // Codes that are not listed, including an empty error, show no field error, but the submit
        // state is still refreshed.
        when (transferCreationUseCase.errorDetails.code) {
            ExceptionCodeEnum.BAD_AMOUNT.code -> view.showAmountError2(message)
            ExceptionCodeEnum.ACCOUNT_DEBTOR.code -> view.showAmountError(message)
            ExceptionCodeEnum.BALANCE.code -> view.showAmountError(message)
            ExceptionCodeEnum.ACCOUNT_CREDITOR.code -> view.showCreditError(message)
            ExceptionCodeEnum.PAYEE.code -> view.showCreditError(message)
            ExceptionCodeEnum.BAD_DAY.code,
            ExceptionCodeEnum.DUE_DATE.code,
            ExceptionCodeEnum.EXECUTION_DATE.code -> view.showAmountExplanation(message)
            ExceptionCodeEnum.PERIODICITY_TRANSFER.code -> view.showPeriodicityExplanation(message)
        }
        clearItems()
    }

    private fun handleBapiError(error: BAPIException) {
        // The checks run in order, so an error that both requires action and is display-only is
        // treated as requiring action.
        when {
            error.errorRequiresAction() -> {
                transferCreationUseCase.setErrorDetails(ErrorDetails.fromException(error))
                showContent()
            }
            error.hasToBeDisplayedOnly() -> {
                view.displayGenericMessage(MessageOptions(
                    title = StringResources.fromRes(ResourceStrings.errorTitle),
                    message = StringResources.fromText(error.message)
                ))
            }
            else -> showGenericError(error)
        }
    }

    private fun showGenericError(error: Throwable) {
        // Tags the generic server-error page event with the error's label key before the error is
        // shown.
        tagManager.tag(
            "virements_application_Pageload_erreurserveur-generique",
            "typeErreur" to error.errorLabelKey
        )
        view.displayGenericError(error)
    }
    // endregion

    // region Helpers
    private val isDebtorMode: Boolean
        get() = transferCreationUseCase.transfer.isRevolvingCredit()

    /**
     * For example, with INSTANT_PAYMENT on, INSTANT_PAYMENT_EI off and a pro debtor account, the
     * result is false; a non-pro debtor would get true.
     */
    private fun isInstantPaymentAvailable(): Boolean {
        return configuration.hasFeature(TransferFeature.INSTANT_PAYMENT)
            && (configuration.hasFeature(TransferFeature.INSTANT_PAYMENT_EI) || !transferCreationUseCase.transfer.accountDebtor.isPro)
    }

    /**
     * Strips non-word characters first and then sanitizes and truncates to MAX_LENGTH_LABEL
     * through SeparatorInputFilter.
     */
    private fun truncateLabel(originalLabel: String): String {
        val removeNonWordChars = originalLabel.removeNonWordChars()
        return editTextUtils.sanitizeAndTruncate(removeNonWordChars, MAX_LENGTH_LABEL)
    }

    /**
     * In debtor mode this resource string replaces both computed reference labels.
     */
    private val defaultLabel: String
        get() = this.view.getStringById(ResourceStrings.defaultTransferLabel)
    // endregion

    // region Factories
    private companion object {
        // Character limit applied by truncateLabel to every reference label it produces.
        private const val MAX_LENGTH_LABEL = 35

        // Currency code attached to every amount parsed from user text.
        private const val CURRENCY_EUR = "EUR"
    }

    // endregion
}
