package fr.lantabex.pulsar.directdebit.ui.coremandatedetailedinformation

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.ContentLoaded
import unnamed.DetailedInformationEntries
import unnamed.FilterState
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
     * Runs on every onCreateActivity, so recreating the screen rebuilds the list and sends the
     * page-load tag again.
     */
    fun start() {
        action {
            // Read once per call, so the entries are a snapshot of this filter state.
            val filterState: FilterState =
                directDebitUseCase.getFilterState()

            // List order is the row order on screen. Each entry pairs a label with one value.
            // bankingClient goes in unconverted, and recurrenceLabel is resolved through fromRes
            // like the labels. The other values pass through toPwText or toPwStatus.
            ContentLoaded(
                listOf(
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.creditor
                        ),
                        entryContent = filterState.creditor.toPwText()
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.uniqueMandateReference
                        ),
                        entryContent = filterState.uniqueMandateReference.toPwText()
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.sepaCreditorIdentifier
                        ),
                        entryContent = filterState.sepaCreditorIdentifier
                            .toPwText()
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.categoryType
                        ),
                        entryContent = filterState.categoryType.toPwStatus()
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.bankingClient
                        ),
                        entryContent = filterState.bankingClient
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.creditorCountry
                        ),
                        entryContent = filterState.creditorCountry
                            .toPwText()
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.recurrence
                        ),
                        entryContent = StringResources.fromRes(filterState.recurrenceLabel)
                    ),
                    DetailedInformationEntries(
                        creditorContext = StringResources.fromRes(
                            MandateLabels.signatureDate
                        ),
                        entryContent = filterState.signatureDate
                            .toPwText()
                    ),
                )
            ).setState()
            // Sent only after the content state is set. If reading the filter state or building
            // the list throws, no page-load tag is sent.
            tagManager.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_detailcreancier_infosdetailles"
            )
        }
    }

}
