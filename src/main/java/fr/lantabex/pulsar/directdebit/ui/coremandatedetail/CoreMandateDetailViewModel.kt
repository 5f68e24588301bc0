package fr.lantabex.pulsar.directdebit.ui.coremandatedetail

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.CardListStatus
import unnamed.CoreMandateDetailLoaded
import unnamed.CoreMandateDetailUiModel
import unnamed.DirectDebitFeature
import unnamed.EmptyState
import unnamed.GoToError
import unnamed.GoToSuccess
import unnamed.InitialState
import unnamed.ManageActionRequested
import unnamed.MandateId
import unnamed.MandateListStatus
import unnamed.MandateOppositionType
import unnamed.Message
import unnamed.ModelSource
import unnamed.OppositionFormRequested
import unnamed.Periodicity
import unnamed.ReactivatedDialogState
import unnamed.StringResource
import unnamed.AnalyticsTagger
import unnamed.ThrowableFailure
import unnamed.UnspecifiedMarker
import unnamed.hasFeatureAvailable
import unnamed.joinMessages
import unnamed.orEmptyMessage
import unnamed.toBankingClientMessage
import unnamed.toResourceMessage
import unnamed.toTextMessage

/**
 * View model of the core mandate detail screen.
 */
class CoreMandateDetailViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration,
    private val companyMandateId: String,
    private val accountId: String
) : BaseViewModel(
    dispatcherProvider,
    InitialState
) {

    /**
     * Replaced as a whole in start(), and buildItems() and statusMessage() read it, so both show a
     * default-built model until loading succeeds.
     */
    var state = CoreMandateDetailUiModel()

    override fun clear() {
        action { setState(InitialState) }
    }

    fun start() {
        actionWithErrorHandler({
            // Shown while the accounts and the mandate load, replacing whatever content was
            // displayed before.
            setState(EmptyState)

            val accounts = directDebitUseCase.getCoreMandateAccounts()
            // When no account matches accountId this is null, and the banking client row falls
            // back to an empty message instead of failing.
            val selectedAccount = accounts.firstOrNull { it.id == accountId }
            val mandate = directDebitUseCase.getMandateById(companyMandateId)

            // Must be assigned before buildItems() below, which reads the mandate data from this
            // field rather than from locals.
            state = CoreMandateDetailUiModel(
                    mandate,
                    selectedAccount?.let { account ->
                        account.toBankingClientMessage(configuration)
                    }.orEmptyMessage()
            )

            setState(
                    CoreMandateDetailLoaded(
                            content = buildItems(),
                            cardStatus = state.statusType
                    )
            )
        }, {
            // Any failure in the loading block is tagged, then turned into a failure state, so the
            // screen never stays on EmptyState.
            tagManager.tag("servicemomentanementindisponible_application_Pageload_moyensdepaiement_prelevements_erreur")
            setState(ThrowableFailure(it))
        })
    }

    fun onConfirmationClicked(oppositionMandateType: MandateOppositionType) {
        actionWithErrorHandler({
            // Suspends until the request completes, so the success effect is sent only after it
            // succeeds; an error goes to the handler and sends GoToError instead.
            directDebitUseCase.getOppositionMandate(MandateId(companyMandateId), oppositionMandateType)
                    .await()

            sendEffect(
                    GoToSuccess(
                            title = oppositionLabel(oppositionMandateType),
                            message = if (oppositionMandateType == MandateOppositionType.REACTIVATED)
                                StringResource.reactivationSuccessMessage.toResourceMessage()
                            else StringResource.oppositionSuccessMessage.toResourceMessage()
                    )
            )
        }, {
            sendEffect(
                    GoToError(
                            title = oppositionLabel(oppositionMandateType),
                            message = if (oppositionMandateType == MandateOppositionType.REACTIVATED)
                                StringResource.reactivationErrorMessage.toResourceMessage()
                            else StringResource.oppositionErrorMessage.toResourceMessage()
                    )
            )
        })
    }

    fun onDetailClicked(manageStatus: MandateListStatus?, creationDate: String) {
        action {
            // A null status means no opposition is in place, so the opposition form opens;
            // statuses without a branch here are ignored.
            when (manageStatus) {
                MandateListStatus.BLOCKED -> setState(UnspecifiedMarker)
                MandateListStatus.REACTIVATED -> setState(ReactivatedDialogState(creationDate))
                null -> {
                    // Hands the current model to the use case before the form is requested, so the
                    // form can read it.
                    directDebitUseCase.setFilterState(state)
                    sendEffect(OppositionFormRequested)
                }
                else -> Unit
            }
        }
    }

    fun onDetailManageActionClicked() {
        action {
            sendEffect(ManageActionRequested)
        }
    }

    private fun buildItems(): List<CoreMandateDetail> {
        val manageEnabled =
                configuration.hasFeatureAvailable(DirectDebitFeature.DIRECT_DEBIT_CORE_MANDATE_DETAIL_MANAGE)
        val manageState = state.manageStatus
        val boxState = state.manageStatusBox
        return listOfNotNull(
                CoreMandateDetail.Header(
                        creditor = state.creditor,
                        status = state.statusType,
                        statusMessage = statusMessage()
                ),
                CoreMandateDetail.Content(
                        field = StringResource.mandateLabel.toResourceMessage(),
                        value = StringResource.mandateValue.toResourceMessage(),
                        manageEnabled = true
                ),
                CoreMandateDetail.Content(
                        field = StringResource.recurrenceTitle.toResourceMessage(),
                        value = state.recurrenceLabel.toResourceMessage().orEmptyMessage()
                ),
                CoreMandateDetail.Content(
                        field = StringResource.bankingClientTitle.toResourceMessage(),
                        value = state.bankingClient.orEmptyMessage()
                ),
                if (manageEnabled) CoreMandateDetail.Section(title = StringResource.manageSectionTitle.toResourceMessage()) else null,
                if (manageEnabled && manageState != MandateListStatus.UNKNOW) {
                    CoreMandateDetail.Content(
                            field = manageState.title?.let { it.toResourceMessage() },
                            value = manageState.description?.let { it.toResourceMessage() },
                            manageEnabled = true,
                            manageStatus = manageState,
                            oppositionCreationDate = state.oppositionCreationDate
                    )
                } else null,
                if (manageEnabled && boxState != MandateListStatus.UNKNOW) {
                    CoreMandateDetail.Box(
                    title = boxState.boxTitle?.let { it.toResourceMessage() },
                    description = boxState.boxDescription?.let { it.toResourceMessage() },
                            button = boxState.boxButton?.let { it.toResourceMessage() }
                    )
                } else null
        )
    }

    /**
     * Branch order matters: the two BLOCKED cases come first, and an empty ending date selects the
     * message without a date.
     */
    private fun statusMessage(): Message? = when {
        (state.statusType == CardListStatus.BLOCKED && state.oppositionEndingDate.isEmpty()) ->
            StringResource.blockedStatusMessage.toResourceMessage()
        (state.statusType == CardListStatus.BLOCKED && state.oppositionEndingDate.isNotEmpty()) ->
            StringResource.blockedUntilStatusMessage.toResourceMessage(state.oppositionEndingDate)
        state.statusType == CardListStatus.NOT_AUTHORIZED ->
            state.indicatorListType.message?.let { it.toResourceMessage() }
        state.statusType == CardListStatus.LIMITED -> limitedMessage()
        else -> null
    }

    /**
     * Builds the space separated message of a limited mandate; missing parts are passed as null.
     */
    private fun limitedMessage(): Message {

        val amount = state.limitedMaximumAmount
        val periodicity = state.limitedPeriodicity
        val numberLabel = "${state.limitedMaximumNumber}".toTextMessage()

        // The number-only wording is used only when there is neither an amount nor a known
        // periodicity. For example, with no amount, UNDETERMINED periodicity and a maximum number
        // of 3, the result is the limited status message followed by the number-only message with
        // "3".
        val numberMessage = if (amount.isNullOrEmpty() && periodicity == Periodicity.UNDETERMINED)
            StringResource.limitedNumberOnlyMessage.toResourceMessage(numberLabel) else null

        // Parts without a value are passed as null, for example when the periodicity has no
        // message or when there is no amount.
        return joinMessages(
                " ",
                StringResource.limitedStatusMessage.toResourceMessage(),
                numberMessage
                        ?: StringResource.limitedNumberMessage.toResourceMessage(numberLabel),
                periodicity.message?.let { it.toResourceMessage() },
                amount?.let { StringResource.limitedAmountMessage.toResourceMessage(it.toTextMessage()) }
        )
    }

    /**
     * Gives the same title to both the success and the error effect for a given opposition type.
     */
    private fun oppositionLabel(oppositionMandateType: MandateOppositionType) =
            if (oppositionMandateType == MandateOppositionType.REACTIVATED)
                StringResource.reactivationTitle.toResourceMessage() else StringResource.oppositionTitle.toResourceMessage()
}
