/*
 * Loads the validation details of one operation and hands them to the validators view, with
 * analytics tags on page load and on failure. refresh shows the loader, subscribes to the
 * interactor's result and passes each item to showContent. On error it logs the failure, sends the
 * technical-error tag for the validators screen and shows the error state. onResume maps the
 * operation category to a screen type for the page-load tag.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detailvalidators

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import timber.log.Timber
import unnamed.ActivationView
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.ContentView
import unnamed.OperationTraysViewInteractor
import unnamed.ParapheurScreen
import unnamed.SchedulerProvider

internal class DetailValidatorsPresenter(
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    schedulerProvider: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private val category: OperationTraysViewOperationCategory,
    private val technicalId: OperationTraysViewTechnicalId
) : BasePresenter<ActivationView>(schedulerProvider), ContentView {

    /**
     * Each call starts a new request. showLoading comes first, so the view stays in its loading
     * state until showContent or showError.
     */
    override fun refresh() {
        view?.showLoading()
        subscribe(
            observable = retrieveOperationsUseCase.getValidationDetails(category, technicalId).toObservable(),
            onNext = { view?.showContent(it) },
            onError = {
                Timber.e(it, "getValidators error")
                tagManager.tag(
                    "comptes_application_Pageload_comptes:parapheur:erreurtechniqueparapheur",
                    "fonctionnalite" to ParapheurScreen.ORDER_VALIDATORS.value
                )
                view?.showError()
            }
        )
    }

    override fun onResume() {
        // InError and Rekindle share OEAV, Validating gives OAV and Archived gives HDO. With no
        // else branch, a new category subtype must be added here.
        val screen = when (category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV
            is OperationTraysViewOperationCategoryArchived -> ParapheurScreen.HDO
        }
        tagManager.tag("parapheur_application_pageload_parapheur-visualiserledetaildesvalideurs",
            "type" to screen.value)
    }
}
