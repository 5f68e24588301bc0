/*
 * Turns search text into a filtered list of account summaries for the view. start tags the page
 * load, shows the loader and subscribes to the criteria stream. setCriteria feeds that stream, and
 * onRibIbanSelected hands a picked id to the view for navigation.
 */
package fr.lantabex.pulsar.documentsblue.ui.ribiban

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import unnamed.AccountSummary
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.BlueDocumentsUseCase
import unnamed.BlueFeature
import unnamed.RibIbanListPresenterContract
import unnamed.RibIbanView
import unnamed.SchedulerProvider
import unnamed.hasFeature
import unnamed.toMessage
import io.reactivex.rxjava3.core.Observable

internal class RibIbanPresenter(
    scheduler: SchedulerProvider,
    private val docBlueUseCase: BlueDocumentsUseCase,
    private val tagManager: AnalyticsTagger,
    private val configuration: AppConfiguration
) : BasePresenter<RibIbanView>(scheduler), RibIbanListPresenterContract {

    /**
     * Starts as an empty string, so start loads at once. contains("") is true, so every summary
     * with a non-null searched field is listed.
     */
    private val criteriaSubject = BehaviorSubject.createDefault("")

    override fun start() {
        tagManager.tag("documents_application_Pageload_documents_ribiban_syntheseribiban")
        view.showEmptyState()
        criteriaSubject.hide()
            .debounce(200, TimeUnit.MILLISECONDS, scheduler.computationScheduler())
            .switchMapSingle { criteria ->
                docBlueUseCase.getDocuments()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .filter { ribIban -> ribIban.matches(criteria) }
                    .toList()
            }
            .handleSubscription(
                onNext = { ribIbans ->
                    view.showItems(ribIbans, configuration.hasFeature(BlueFeature.RIB_IBAN_SEARCH))
                },
                onError = { error ->
                    view.showDate(error.message?.toMessage())
                }
            )
    }

    override fun setCriteria(criteria: String) {
        criteriaSubject.onNext(criteria)
    }

    override fun onRibIbanSelected(ribId: String?) {
        view.showTitle(ribId)
    }

    private fun AccountSummary.matches(criteria: String): Boolean {
        // Matching ignores case. In the amount text, dots become commas, so an amount printed as
        // 12.5 matches the typed text "2,5".
        return balance?.amount?.toString()?.replace(".", ",")?.contains(criteria, true) == true
                || productLabel?.contains(criteria, true) == true
                || bankingClientLabel?.contains(criteria, true) == true
    }
}
