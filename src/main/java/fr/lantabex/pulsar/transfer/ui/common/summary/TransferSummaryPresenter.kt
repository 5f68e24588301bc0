/*
 * Drives a transfer summary screen. On start it shows the pending transfer held by the use case.
 * When showEmptyState or showRetry is called, it submits the transfer while loading templates at
 * the same time, writes the results back into the use case and opens a confirmation modal chosen
 * by the transfer's kind. Failures go through logAndHandleError and handleError, which show either
 * a BAPI-specific or a generic error, each with a finishing action. The reloadRequired flag is the
 * shared state: a load clears it, any error sets it, and hideRetry reads it to decide whether to
 * close the screen.
 */
package fr.lantabex.pulsar.transfer.ui.common.summary

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.comm.bapi.error.errorRequiresAction
import fr.lantabex.pulsar.comm.bapi.error.hasToBeDisplayedOnly
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import unnamed.ActionOptions
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.CommonStrings
import unnamed.ContactMediaView
import unnamed.DateHeaderItem
import unnamed.ExecutionDelayLabels
import unnamed.HeaderSectionModel
import unnamed.HeaderTexts
import unnamed.LoadableView2
import unnamed.MessageOptions
import unnamed.ResourceStrings
import unnamed.SchedulerProvider
import unnamed.StandingHeaderItem
import unnamed.StringResources
import unnamed.TitleSubtitleProvider
import unnamed.ToolbarTitles
import unnamed.Transfer
import unnamed.TransferAmountInfo
import unnamed.ErrorDetails
import unnamed.TransferCreationUseCase
import unnamed.TransferFeature
import unnamed.TransferType
import unnamed.TransferUrlKey
import unnamed.getUrl
import unnamed.hasFeature
import unnamed.isTransferEnabled

abstract class TransferSummaryPresenter<V : SummaryView<*>>(
    scheduler: SchedulerProvider,
    protected val tagManager: AnalyticsTagger,
    protected val transferCreationUseCase: TransferCreationUseCase,
    protected val configuration: AppConfiguration,
    private val riskCollectLauncher: ContactMediaView
) : BasePresenter<V>(scheduler), LoadableView2<V> {

    /**
     * Starts true, so hideRetry closes the screen if no load has begun yet.
     */
    private var reloadRequired: Boolean = true

    protected abstract fun bindActions()
    abstract fun showBapiError(it: BAPIException)
    abstract fun showGenericError()
    abstract fun showTransferDetails(transfer: Transfer)
    abstract fun onTransferLoaded(transfer: Transfer)
    abstract fun isDeferred(): Boolean

    /**
     * Every error path sets the flag back to true. A null argument, as passed by
     * onRefreshFinished, is not a BAPIException, so it takes the generic branch.
     */
    private fun handleError(it: Throwable?) {
        reloadRequired = true
        when (it) {
            is BAPIException -> handleBapiError(it)
            else -> {
                showGenericError()
                showErrorMessage(null)
            }
        }
    }

    private fun showTransfer(transfer: Transfer) {
        view.onTransferSubmitted(transfer)
        with(transfer.accountDebtor) {
            view.showTransferAccount(labelName, ownerLabelName, reference, isPro)
            view.showBank(bankName, bankColorPrimary, bankColorSecondary)
        }
        with(transfer.accountCreditor) {
            view.showAccountInfo(labelName, ownerLabelName, reference, !isExternal, transfer.isPayLibImmediate(), isPro)
            view.setTargetBank(bankName, bankColorPrimary, bankColorSecondary)
        }
        view.showAmount(transfer.amount)
    }

    /**
     * Picks one of three outcomes. Only errors requiring action store ErrorDetails in the use
     * case, finish with an error and offer the account action. Display-only errors finish with
     * success and show no action label. A null error or any other BAPI error finishes with success
     * and uses the generic action label. A null error gives an empty message.
     */
    private fun showErrorMessage(it: BAPIException?) {
        val action: () -> Unit
        val resId: Int?
        val showAccountAction: Boolean
        if (it != null && it.errorRequiresAction()) {
            transferCreationUseCase.setErrorDetails(ErrorDetails.fromException(it))
            action = { view.finishWithError() }
            resId = null
            showAccountAction = true
        } else if (it != null && it.hasToBeDisplayedOnly()) {
            action = { view.finishWithSuccess() }
            resId = null
            showAccountAction = false
        } else {
            action = { view.finishWithSuccess() }
            resId = ResourceStrings.genericErrorAction
            showAccountAction = false
        }
        view.showErrorWithAction(it?.message.orEmpty(), resId, action, showAccountAction)
    }

    /**
     * The cast cannot fail, because the only caller is handleError's BAPIException branch. The
     * shared message is shown before the subclass hook runs.
     */
    private fun handleBapiError(it: Throwable) {
        val exception = it as BAPIException
        showErrorMessage(exception)
        showBapiError(exception)
    }

    /**
     * Actions are re-enabled so the user can act again after a failed load.
     */
    private fun logAndHandleError(it: Throwable) {
        view.setActionsEnabled(true)
        Timber.e(it)
        handleError(it)
    }

    private fun loadSummary() {
        // Cleared before the request so that hideRetry leaves the screen open while loading and
        // after success. An error sets the flag again.
        reloadRequired = false
        if (isIpTransfer()) {
            view.showProgress(ResourceStrings.ipTransferProgress)
        } else {
            view.showProgress(ResourceStrings.transferProgress)
        }
        // A template failure becomes an empty list, so only a failed createTransfer reaches
        // logAndHandleError.
        Single.zip(
            transferCreationUseCase.createTransfer(),
            transferCreationUseCase.loadTemplates().onErrorReturn { emptyList() },
            ::Pair
        ).handleSubscription(
            {
                val (transfer, templates) = it
                transferCreationUseCase.run {
                    updateTransferId(transfer.transferId)
                    // The map is cleared before refilling so templates from an earlier load cannot
                    // linger. A null frequencyId becomes the key "" and a null template the value
                    // "". If two entries share an id, the later one wins.
                    templatesByFrequency().clear()
                    templates.forEach {
                        templatesByFrequency()[it.frequencyId.orEmpty()] = it.template.orEmpty()
                    }
                    updateCategoryType(transfer.categoryType)
                    updateOperationType(transfer.operationType)
                    updateDetailInformation(transfer.detailInformation)
                }
                // The confirmation is shown before the subclass hook sees the loaded transfer.
                showConfirmation(transfer)
                onTransferLoaded(transfer)
            },
            ::logAndHandleError
        )
    }

    protected open fun showConfirmation(transfer: Transfer) {
        // A single lambda is shared by the deferred dialog and both modal paths, so all three
        // finish with the new transfer id.
        val confirmation = { view.finishWithSuccess(transfer.transferId.id, configuration.isTransferEnabled()) }
        if (isDeferred()) {
            view.displayGenericMessage(
                MessageOptions(
                    title = StringResources.fromResource(ResourceStrings.deferredModalTitle),
                    message = StringResources.fromResource(ResourceStrings.deferredModalMessage)
                ),
                ActionOptions(
                    primaryAction = { confirmation() },
                    primaryActionName = StringResources.fromResource(CommonStrings.modalPositiveLabel)
                )
            )
        } else {
            val current = transferCreationUseCase.transfer
            val item = with(current) {
                // The first match wins. A transfer that is both standing and delayed gets
                // StandingHeaderItem. Eligibility counts as false when the result or any nested
                // field is null.
                when {
                    isImmediateInstant() -> HeaderSectionModel()
                    isStanding() -> StandingHeaderItem(dateStart?.toLocalDate())
                    isDelayed() -> DateHeaderItem(dateStart?.toLocalDate())
                    isPayLibIp() -> ExecutionDelayLabels(detailInformation?.ipInformation?.delay.orEmpty())
                    isPayLibEnrolled(transferCreationUseCase.eligibilityResult?.ptoPTransferEligibility?.eligible == true) -> TitleSubtitleProvider()
                    isPayLibNotEnrolled(transferCreationUseCase.eligibilityResult?.ptoPTransferEligibility?.eligible == true) -> ToolbarTitles()
                    isRevolvingCredit() -> TransferAmountInfo(amount.formatted(), formatAmount(transfer))
                    else -> HeaderTexts()
                }
            }

            // The feedback link is offered only for revolving credit with the feature on. Every
            // other case uses the plain modal.
            if (current.isRevolvingCredit()
                && configuration.hasFeature(TransferFeature.ACTIVATE_USER_FEEDBACK)
            ) {
                view.showMessageWithLink(
                    messageType = item,
                    modalAction = confirmation,
                    linkUrl = configuration.getUrl(TransferUrlKey.URL_USER_FEEDBACK)
                )
            } else {
                view.showModalMessage(item, confirmation)
            }
        }
    }

    /**
     * Because && binds tighter than ||, this reads as: enrolled, or revolving credit whose
     * eligibility type code equals IP's code.
     */
    private fun isIpTransfer() = transferCreationUseCase.transfer.isPayLibEnrolled(
        transferCreationUseCase.eligibilityResult?.ptoPTransferEligibility?.eligible == true
    ) || transferCreationUseCase.transfer.isRevolvingCredit()
        && transferCreationUseCase.eligibilityResult?.transferType?.code == TransferType.IP.code

    private fun updateTitle() {
        view.setActionText(
            if (isDeferred()) ResourceStrings.deferredActionText
            else ResourceStrings.immediateActionText
        )
    }

    /**
     * Despite the name, this only tags the event and opens the amount dialog for the current
     * transfer.
     */
    override fun onRefreshStarted() {
        tagManager.tag("virements_application_Clickevent_virement-3-informerbeneficiaire")

        view.showAmountDialog(transferCreationUseCase.transfer)
    }

    override fun hideEmptyState() {
        tagManager.tag("virements_application_Clickevent_virement-3-imprimerrecapvirement")

        // The template is looked up by the transfer's frequency code, then key "0", otherwise
        // null. hasContent checks these same two keys.
        view.showReceipt(
            transferCreationUseCase.transfer,
            transferCreationUseCase.templatesByFrequency().get(
                transferCreationUseCase.transfer.frequency.code
            ) ?: transferCreationUseCase.templatesByFrequency().get("0")
        )
    }

    /**
     * True only when sharing is enabled, the transfer is not standing and the creditor is external
     * or third party.
     */
    override fun isLoading() = configuration.hasFeature(TransferFeature.TRANSFER_SHARING)
        && !transferCreationUseCase.transfer.isStanding()
        && transferCreationUseCase.transfer.accountCreditor.isExternalOrThirdParty

    /**
     * The screen closes only when no load has started, or when an error came after the last load
     * started.
     */
    override fun hideRetry() {
        if (reloadRequired) {
            view.closeScreen()
        }
    }

    /**
     * Order matters: bindActions runs last, after the transfer, its details and the action title
     * are on screen.
     */
    override fun start() {
        riskCollectLauncher.onRetry()
        with(transferCreationUseCase.transfer) {
            showTransfer(this)
            showTransferDetails(this)
        }
        updateTitle()
        bindActions()
    }

    /**
     * True when printing is enabled, the transfer is not immediate-instant and the map has a
     * template under the frequency code or under "0".
     */
    override fun hasContent() =
        configuration.hasFeature(TransferFeature.TRANSFER_PRINT)
            && !transferCreationUseCase.transfer.isImmediateInstant()
            && (transferCreationUseCase.templatesByFrequency().containsKey(
                transferCreationUseCase.transfer.frequency.code
            ) || transferCreationUseCase.templatesByFrequency().containsKey("0"))

    /**
     * Returns null when any link in the chain is missing. The TransferAmountInfo built from it
     * then receives null.
     */
    private fun formatAmount(transfer: Transfer): String? {
        return transfer.detailInformation?.revolvingCreditInformation?.availableAmountAfterOperation?.formatted()
    }

    /**
     * Routes through the generic error path, which also sets reloadRequired.
     */
    override fun onRefreshFinished() {
        view.setActionsEnabled(true)
        handleError(null)
    }

    /**
     * Both entry points start a full load, and each call submits the transfer again.
     */
    override fun showEmptyState() = loadSummary()

    override fun showRetry() = loadSummary()

    companion object
}
