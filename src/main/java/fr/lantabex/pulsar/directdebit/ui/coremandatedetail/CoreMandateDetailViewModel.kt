/*
 * Drives the detail screen for one core direct-debit mandate. start() loads the accounts and the
 * mandate through the use case and stores them in a shared model. It then publishes a loaded state
 * whose item list is built from that model. The click handlers read the same model: a detail click
 * switches to a dialog state, or hands the model to the use case and requests the opposition form.
 * A confirmation sends the opposition or reactivation request and emits a success or error effect.
 * The handlers expect start() to have filled the model first.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandatedetail

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.CardListStatus
import unnamed.CoreMandateDetailLoaded
import unnamed.CoreMandateDetailUiModel
import unnamed.DirectDebitMandateFeature
import unnamed.EmptyState
import unnamed.GoToError
import unnamed.GoToSuccess
import unnamed.InitialState
import unnamed.ManageActionRequested
import unnamed.MandateId
import unnamed.MandateListStatus
import unnamed.OppositionMandateType
import unnamed.Message
import unnamed.ModelSource
import unnamed.OppositionFormRequested
import unnamed.Periodicity
import unnamed.ReactivatedDialogState
import unnamed.StringResource
import unnamed.AnalyticsTagger
import unnamed.ThrowableFailure
import unnamed.UnspecifiedMarker
import unnamed.hasFeature
import unnamed.createRequest
import unnamed.StringResources
import unnamed.orEmptyMessage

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
     * Holds the last loaded mandate model, separate from the published UI state; start() replaces
     * it, and buildItems, statusMessage, limitedMessage and onDetailClicked all read from it.
     */
    var state = CoreMandateDetailUiModel()

    fun clear() {
        // Returns the screen to the state it was constructed with; the stored model in state is
        // left as it is.
        action { setState(InitialState) }
    }

    fun start() {
        actionWithErrorHandler({
            // EmptyState is published before the requests run, so earlier loaded content is
            // replaced while loading.
            setState(EmptyState)

            val accounts = directDebitUseCase.getCoreMandateAccounts()
            // When no account has the given accountId, selectedAccount is null and the model gets
            // an empty message instead of a request built from the account.
            val selectedAccount = accounts.firstOrNull { it.id == accountId }
            val mandate = directDebitUseCase.getMandateById(companyMandateId)

            // The model must be assigned before buildItems below, because buildItems and the
            // status helpers read every value from it.
            state = CoreMandateDetailUiModel(
                    mandate,
                    selectedAccount?.let { account ->
                        account.createRequest(configuration)
                    } ?: StringResources.empty()
            )

            setState(
                    CoreMandateDetailLoaded(
                            content = buildItems(),
                            cardStatus = state.statusType
                    )
            )
        }, {
            // A failure in the loading block is tagged as the payment means error page and
            // published as ThrowableFailure wrapping the throwable.
            tagManager.tag("servicemomentanementindisponible_application_Pageload_moyensdepaiement_prelevements_erreur")
            setState(ThrowableFailure(it))
        })
    }

    fun onConfirmationClicked(oppositionMandateType: OppositionMandateType) {
        actionWithErrorHandler({
            // await suspends until the Rx call completes, so the success effect is sent only after
            // the request succeeds; an error it throws is routed to the error lambda.
            directDebitUseCase.getOppositionMandate(MandateId(companyMandateId), oppositionMandateType)
                    .await()

            // REACTIVATED selects the reactivation texts; every other type selects the opposition
            // texts, for both the success and the error effect.
            sendEffect(
                    GoToSuccess(
                            title = oppositionLabel(oppositionMandateType),
                            message = if (oppositionMandateType == OppositionMandateType.REACTIVATED)
                                StringResources.fromRes(StringResource.reactivationSuccessMessage)
                            else StringResources.fromRes(StringResource.oppositionSuccessMessage)
                    )
            )
        }, {
            sendEffect(
                    GoToError(
                            screenTitle = oppositionLabel(oppositionMandateType),
                            title = if (oppositionMandateType == OppositionMandateType.REACTIVATED)
                                StringResources.fromRes(StringResource.reactivationErrorMessage)
                            else StringResources.fromRes(StringResource.oppositionErrorMessage)
                    )
            )
        })
    }

    fun onDetailClicked(manageStatus: MandateListStatus?, creationDate: String) {
        action {
            // BLOCKED shows the UnspecifiedMarker state and REACTIVATED shows a dialog carrying
            // creationDate. A null status starts the opposition form, and any other status does
            // nothing.
            when (manageStatus) {
                MandateListStatus.BLOCKED -> setState(UnspecifiedMarker)
                MandateListStatus.REACTIVATED -> setState(ReactivatedDialogState(creationDate))
                null -> {
                    // The model is handed to the use case before the effect is sent, so the form
                    // opened by OppositionFormRequested can read it.
                    directDebitUseCase.filterState = state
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

    /**
     * listOfNotNull drops the null entries. With the manage feature off, the list is the header
     * and three content rows. With it on, a section title is added, then the manage row and the
     * box, each only when its status is not UNKNOW. For example: feature on, manageStatus UNKNOW
     * and a known box status gives 6 items.
     */
    private fun buildItems(): List<CoreMandateDetail> {
        val manageEnabled =
                configuration.hasFeature(DirectDebitMandateFeature.DIRECT_DEBIT_CORE_MANDATE_DETAIL_MANAGE)
        val manageState = state.manageStatus
        val boxState = state.manageStatusBox
        return listOfNotNull(
                CoreMandateDetail.CoreMandateDetailHeader(
                        title = state.creditor,
                        statusType = state.statusType,
                        desc = statusMessage()
                ),
                CoreMandateDetail.CoreMandateDetailContent(
                        title = StringResources.fromRes(StringResource.mandateLabel),
                        content = StringResources.fromRes(StringResource.mandateValue),
                        isClickable = true
                ),
                CoreMandateDetail.CoreMandateDetailContent(
                        title = StringResources.fromRes(StringResource.recurrenceTitle),
                        content = StringResources.fromRes(state.getRecurrenceLabel()).orEmptyMessage()
                ),
                CoreMandateDetail.CoreMandateDetailContent(
                        title = StringResources.fromRes(StringResource.bankingClientTitle),
                        content = state.bankingClient.orEmptyMessage()
                ),
                if (manageEnabled) CoreMandateDetail.CoreMandateDetailSection(title = StringResources.fromRes(StringResource.manageSectionTitle)) else null,
                if (manageEnabled && manageState != MandateListStatus.UNKNOW) {
                    // The clickable row carries manageStatus and creationDate, which
                    // onDetailClicked receives to choose its branch.
                    CoreMandateDetail.CoreMandateDetailContent(
                            title = manageState.title?.let { StringResources.fromRes(it) },
                            content = manageState.description?.let { StringResources.fromRes(it) },
                            isClickable = true,
                            manageStatus = manageState,
                            creationDate = state.oppositionCreationDate
                    )
                } else null,
                if (manageEnabled && boxState != MandateListStatus.UNKNOW) {
                    CoreMandateDetail.CoreMandateDetailBox(
                    title = boxState.boxTitle?.let { StringResources.fromRes(it) },
                    description = boxState.boxDescription?.let { StringResources.fromRes(it) },
                            labelButton = boxState.boxButton?.let { StringResources.fromRes(it) }
                    )
                } else null
        )
    }

    /**
     * Two BLOCKED cases depend on oppositionEndingDate: an empty date gives the plain blocked
     * text, while a non-empty date gives the blocked-until text containing it. NOT_AUTHORIZED
     * gives the indicator title, or null when it has none. LIMITED is delegated to limitedMessage,
     * and any other status has no description.
     */
    private fun statusMessage(): Message? = when {
        (state.statusType == CardListStatus.BLOCKED && state.oppositionEndingDate.isEmpty()) ->
            StringResources.fromRes(StringResource.blockedStatusMessage)
        (state.statusType == CardListStatus.BLOCKED && state.oppositionEndingDate.isNotEmpty()) ->
            StringResources.fromRes(StringResource.blockedUntilStatusMessage, state.oppositionEndingDate)
        state.statusType == CardListStatus.NOT_AUTHORIZED ->
            state.indicatorListType.title?.let { StringResources.fromRes(it) }
        state.statusType == CardListStatus.LIMITED -> limitedMessage()
        else -> null
    }

    /**
     * Builds the space separated message of a limited mandate; missing parts are passed as null.
     */
    private fun limitedMessage(): Message {

        val amount = state.limitedMaximumAmount
        val periodicity = state.limitedPeriodicity
        val numberLabel = StringResources.fromText("${state.limitedMaximumNumber}")

        // The number-only wording is used only when there is no amount (null or empty) and the
        // periodicity is UNDETERMINED; otherwise the generic number wording is used. Example:
        // number 3, amount "" and UNDETERMINED gives the limited text, the number-only text with
        // 3, and the periodicity message only if UNDETERMINED has one.
        val numberMessage = if (amount.isNullOrEmpty() && periodicity == Periodicity.UNDETERMINED)
            StringResources.fromRes(StringResource.limitedNumberOnlyMessage, numberLabel) else null

        // Parts without a value are left out, for example when the periodicity has no
        // message or when there is no amount.
        return StringResources.join(
                " ",
                *listOfNotNull(
                StringResources.fromRes(StringResource.limitedStatusMessage),
                numberMessage
                        ?: StringResources.fromRes(StringResource.limitedNumberMessage, numberLabel),
                periodicity.message?.let { StringResources.fromRes(it) },
                amount?.takeIf { it.isNotEmpty() }?.let { StringResources.fromRes(StringResource.limitedAmountMessage, StringResources.fromText(it)) }
                ).toTypedArray()
        )
    }

    /**
     * Gives the reactivation title for REACTIVATED and the opposition title otherwise; it is used
     * as the success title and as the error screen title.
     */
    private fun oppositionLabel(oppositionMandateType: OppositionMandateType) =
            if (oppositionMandateType == OppositionMandateType.REACTIVATED)
                StringResources.fromRes(StringResource.reactivationTitle) else StringResources.fromRes(StringResource.oppositionTitle)
}
