/*
 * Builds the mandate detail screen's content from the use case's filterState and publishes it as a
 * single ContentLoaded state, then sends an analytics page-load tag. The state begins as
 * InitialState, passed to BaseViewModel. The eight entries pair a MandateLabels title, resolved
 * with StringResources.fromRes, with a value taken from one field. Most values go through
 * toPwText. categoryType uses toPwStatus, bankingClient is passed unconverted, and recurrence is
 * resolved from getRecurrenceLabel.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandatedetailedinformation

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.ContentLoaded
import unnamed.DetailedInformationEntries
import unnamed.CoreMandateDetailUiModel
import unnamed.InitialState
import unnamed.MandateLabels
import unnamed.ModelSource
import unnamed.StringResources
import unnamed.toPwStatus
import unnamed.toPwText

internal class CoreMandateDetailedInformationViewModel(
    dispatcherProvider: ModelSource,
    private val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(
    dispatcherProvider,
    InitialState
) {

    /**
     * The activity calls this after it subscribes to states and sets up its list. Each call
     * rebuilds the list from whatever filterState holds at that moment and sends the tag again.
     */
    fun start() {
        action {
            // Read once into a local, so all eight entries come from the same snapshot even if the
            // use case's property changes between reads.
            val filterState: CoreMandateDetailUiModel =
                directDebitUseCase.filterState

            // The list order here is the row order the activity's adapter displays. Adding or
            // reordering entries changes the screen directly.
            setState(ContentLoaded(
                listOf(
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.creditor
                        ),
                        content = filterState.creditor.toPwText()
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.uniqueMandateReference
                        ),
                        content = filterState.uniqueMandateReference.toPwText()
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.sepaCreditorIdentifier
                        ),
                        content = filterState.sepaCreditorIdentifier
                            .toPwText()
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.categoryType
                        ),
                        content = filterState.categoryType.toPwStatus()
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.bankingClient
                        ),
                        content = filterState.bankingClient
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.creditorCountry
                        ),
                        content = filterState.creditorCountry
                            .toPwText()
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.recurrence
                        ),
                        content = StringResources.fromRes(filterState.getRecurrenceLabel())
                    ),
                    DetailedInformationEntries(
                        title = StringResources.fromRes(
                            MandateLabels.signatureDate
                        ),
                        content = filterState.signatureDate
                            .toPwText()
                    ),
                )
            ))
            // This runs after setState inside the same action block. One page-load event is
            // recorded for each start call, and it follows the content state being set.
            tagManager.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailcreancier_infosdetailles"
            )
        }
    }

}
