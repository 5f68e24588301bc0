/*
 * Presents the operations home screen. It tags the page load first, then either opens the account
 * picker when decision mode is off, or loads the operations synthesis. Loading shows a loading
 * state and passes the use case's single to execute with success and error callbacks. A success
 * shows the summary. An error is logged and then split: a BAPIException with status 400 gets a
 * dedicated functional message, and any other failure gets the generic error plus a
 * technical-error tag. hideLoading turns decision mode on before reloading, so a later start takes
 * the loading branch.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.home

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.OperationTraysView10
import unnamed.MessageCodes
import unnamed.MessageOptions
import unnamed.OperationTraysViewSynthesizer
import unnamed.ParapheurScreen
import unnamed.SchedulerProvider
import unnamed.StringResourceIds
import unnamed.StringResources

class OperationTraysViewHomePresenter(
    private val operationsSynthesisUseCase: OperationTraysViewSynthesizer,
    private val tagManager: AnalyticsTagger,
    scheduler: SchedulerProvider
) : BasePresenter<OperationTraysViewContract>(scheduler),
    OperationTraysView10 {

    /**
     * The loading state is shown before the request, and both callbacks replace it with either the
     * summary or an error.
     */
    private fun loadSynthesis() {
        view.showLoadingState()
        execute(
            single = operationsSynthesisUseCase.getOperationsSynthesis(),
            onSuccess = {
                view.showSummary(it)
            },
            onError = {
                Timber.e(it, "getOperationsSynthesis error")

                // Cas d'erreur fonctionnelle 400 de l'API, affichage d'un message dédié
                if (it is BAPIException && it.statusCode == 400) {
                    view.displayError(
                        MessageOptions(
                        title = StringResources.of(StringResourceIds.functionalErrorTitle),
                        message = StringResources.of(StringResourceIds.functionalErrorMessage),
                        messageCode = MessageCodes.functionalError
                    )
                    )
                } else {
                    // Cas d'erreur technique, affichage du message d'erreur générique
                    view.displayError()
                    // Only this branch is tagged, so functional 400 errors are never reported as
                    // technical errors.
                    trackTechnicalError()
                }
            }
        )
    }

    private fun trackTechnicalError() {
        tagManager.tag(
            "comptes_application_Pageload_comptes:parapheur:erreurtechniqueparapheur",
            "fonctionnalite" to ParapheurScreen.HOME.value
        )
    }

    override fun start() {
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:synthese")
        // With decision mode off nothing is fetched; the user is sent to pick an account instead.
        if (!operationsSynthesisUseCase.isDecisionEnabled()) {
            view.openAccountPicker()
        } else {
            loadSynthesis()
        }
    }

    override fun showRetry() {
        view.showCategoryFilter(listOf(OperationTraysViewOperationCategoryRekindle))
    }

    override fun navigateBack() {
        view.showCategories(
            listOf(OperationTraysViewOperationCategoryValidating)
        )
    }

    override fun hideLoading() {
        // The flag is set before reloading, so later calls to start() go straight to
        // loadSynthesis.
        operationsSynthesisUseCase.setDecisionEnabled(true)
        loadSynthesis()
    }

    override fun showEmpty() = view.openOrdersHistory()

    override fun showTrayAt(i: Int) {
        // Only index 1 reloads the synthesis; any other index is ignored.
        when (i) {
            1 -> loadSynthesis()
        }
    }
}
