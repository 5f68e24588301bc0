/*
 * Loads the core mandate rows through DirectDebitUseCase and publishes them as CoreMandatesContent
 * for the fragment, tagging a page-load analytics event. On success the tag carries the use case's
 * loading time. On failure an error page load is tagged instead.
 */
package fr.lantabex.pulsar.directdebit.ui.main.coremandates

import fr.lantabex.pulsar.directdebit.domain.usecase.DirectDebitUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AnalyticsTagger
import unnamed.CoreMandatesContent
import unnamed.ContentState
import unnamed.DefaultSingleton
import unnamed.ModelSource

class CoreMandatesViewModel(
    dispatcherProvider: ModelSource,
    val directDebitUseCase: DirectDebitUseCase,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, DefaultSingleton) {

    fun start() {
        actionWithErrorHandler(action = {
            val (mandates, loadingTime) = directDebitUseCase.getCoreMandatesUiModel()
            setState(CoreMandatesContent(mandates))

//            tagging
            tagManager.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_prelevements_creanciers",
                "nouvelleOpeDispo" to loadingTime.toString()
            )

        }, onError = {
//            tagging
            tagManager.tag("servicemomentanementindisponible_application_Pageload_moyensdepaiement_prelevements_erreur")
            setState(CoreMandatesContent(listOf(CoreMandateRow.CoreMandateNone)))
        })
    }
}
