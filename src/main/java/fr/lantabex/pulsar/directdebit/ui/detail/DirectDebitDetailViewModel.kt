/*
 * Loads one direct debit and its mandate for a detail screen, publishes a display state and tags
 * analytics page loads. start must run first: it fills the uiModel field that onGoToMandateDetail
 * later reads for the mandate identifier. On failure the screen still gets a DisplayDetail state
 * with no mandate and the error flag set, using whatever uiModel held then.
 */
package fr.lantabex.pulsar.directdebit.ui.detail

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.DirectDebitUIModel
import unnamed.GoToMandateDetailAction
import unnamed.InitialState
import unnamed.ModelSource
import unnamed.StringResources
import unnamed.toAccountUiModel

class DirectDebitDetailViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger,
    private val directDebitId: String
) : BaseViewModel(dispatcherProvider, InitialState) {

    /**
     * Starts as an empty model, so if getDirectDebitUiModel throws, the error state and later
     * navigation use this default.
     */
    private var uiModel: DirectDebitUIModel = DirectDebitUIModel()
    private fun trackPageLoad(directDebitUIModel: DirectDebitUIModel) {
        // History-status items get the detail-operation tag, with "nouveau" only when tagged new
        // and an empty value otherwise.
        if (directDebitUIModel.isHistoryStatus) {
            tagManager.tag(
                tagKey = "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailoperation",
                "statutOperation" to if (directDebitUIModel.isTaggedNew) "nouveau" else ""
            )
        } else if (!directDebitUIModel.isHistoryStatus) {
            // Any non-history status is tagged as a rejected operation.
            tagManager.tag(
                tagKey = "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailoperationrejetee",
                "statutOperation" to "rejetee"
            )
        }
    }

    /**
     * The mandate identifier comes from the stored uiModel, not the argument; only the status
     * label comes from the argument, with empty fallbacks for nulls.
     */
    fun onGoToMandateDetail(directDebitUIModel: DirectDebitUIModel) {
        action {
            sendEffect(
                GoToMandateDetailAction(
                    uiModel.actionMandateInformation?.getCompanyMandateIdentifier()?.coreId ?: "",
                    directDebitUIModel.status?.statusLabel ?: StringResources.empty()
                )
            )
        }
    }

    fun start() {
        // The page-load tag fires only after both lookups succeed; a failure instead tags the
        // exception message, or "" when it has none.
        actionWithErrorHandler(
            action = {
                setState(DirectDebitDetailState.Idle)
                uiModel = directDebitUseCase.getDirectDebitUiModel(directDebitId)
                val mandate = directDebitUseCase.getMandateById(uiModel.mandateId).toAccountUiModel()

                // track view of the state with actual content
                trackPageLoad(uiModel)

                setState(
                    DirectDebitDetailState.DisplayDetail(
                        mandate,
                        uiModel,
                        directDebitUseCase.getAccountLabel(),
                        false
                    )
                )
            },
            onError = {
                tagManager.tag(
                    "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_erreurdetailmandat",
                    "typeErreur" to (it.message ?: "")
                )

                setState(
                    DirectDebitDetailState.DisplayDetail(
                        null,
                        uiModel,
                        directDebitUseCase.getAccountLabel(),
                        true
                    )
                )
            }
        )
    }

}
