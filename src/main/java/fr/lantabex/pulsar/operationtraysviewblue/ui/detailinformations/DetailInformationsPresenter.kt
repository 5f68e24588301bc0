/*
 * Loads one operation's detail model and shows it again each time one of four expandable sections
 * is toggled. refresh joins the loaded details with four BehaviorSubjects through combineLatest
 * and ModelCombiner. Each emission from either side sends a newly combined model to
 * view.showDetails. Each of the four toggle overrides flips a private Boolean and pushes it into
 * its subject, which feeds the next combination. onResume sends a page-load tag whose type depends
 * on the category.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.detailinformations

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewTechnicalId
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.DetailView
import unnamed.OperationTraysViewInteractor
import unnamed.ParapheurScreen
import unnamed.ProfileView
import unnamed.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Presenter for details informations
 */
internal class DetailInformationsPresenter(
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    schedulers: SchedulerProvider,
    private val tagManager: AnalyticsTagger,
    private var category: OperationTraysViewOperationCategory,
    private val technicalId: OperationTraysViewTechnicalId
) : BasePresenter<ProfileView>(schedulers), DetailView {

    /**
     * Each flag mirrors the last value pushed into its matching subject. The toggle methods flip
     * the flag and then emit it, so the flag and the subject stay in step.
     */
    private var summaryExpanded = false
    private var attachmentsExpanded = false
    private var historyExpanded = false
    private var detailsExpanded = false

    /**
     * Each subject starts at false so combineLatest can emit as soon as the details arrive.
     * Without an initial value, nothing would render until every section had been toggled once.
     * The subjects live as long as the presenter, so a later refresh replays the current expansion
     * state.
     */
    private var attachmentsExpandedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
    private var summaryExpandedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
    private var historyExpandedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)
    private var detailsExpandedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Through the stream order below, detailsExpandedSubject sets depositsInError.isExpanded and
     * summaryExpandedSubject sets depositsToBeValidated. historyExpandedSubject sets
     * depositsValidated and attachmentsExpandedSubject sets depositsCanceled.
     */
    override fun refresh() {
        // showLoader is called before loading starts. Here showError is called only from the error path.
        view?.showLoader()
        val dataSource = retrieveOperationsUseCase.getOperationDetails(category, technicalId).toObservable()
        // The order of these four streams decides which one feeds each parameter of
        // ModelCombiner.apply. Reordering them changes which section a toggle expands.
        subscribe(Observable.combineLatest(dataSource,
            detailsExpandedSubject, summaryExpandedSubject,
            historyExpandedSubject, attachmentsExpandedSubject,
            ModelCombiner),{
        // Every emission, whether new details or a toggle, replaces the whole rendered model.
        view?.showDetails(it)
    }, onError = {
            Timber.e(it, "getOperationDetails error")
            tagManager.tag(
                "comptes_application_Pageload_comptes:parapheur:erreurtechniqueparapheur",
                "fonctionnalite" to ParapheurScreen.ORDER_DETAIL.value)
            view?.showError()
    })
    }

    override fun showDetails() {
        detailsExpanded = !detailsExpanded
        detailsExpandedSubject.onNext(detailsExpanded)
    }

    override fun showEmpty() {
        summaryExpanded = !summaryExpanded
        summaryExpandedSubject.onNext(summaryExpanded)
    }

    override fun hideDetails() {
        attachmentsExpanded = !attachmentsExpanded
        attachmentsExpandedSubject.onNext(attachmentsExpanded)
    }

    override fun showError() {
        historyExpanded = !historyExpanded
        historyExpandedSubject.onNext(historyExpanded)
    }

    override fun onResume() {
        // InError and Rekindle share OEAV. This when has no else branch, so a new category subtype
        // needs a screen here.
        val screen = when (category) {
            is OperationTraysViewOperationCategoryValidating -> ParapheurScreen.OAV
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> ParapheurScreen.OEAV
            is OperationTraysViewOperationCategoryArchived -> ParapheurScreen.HDO
        }
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:detail",
            "type" to screen.value)
    }
}
