/*
 * Fetches one category's in-progress operations from the interactor and hands them to the view,
 * either whole or narrowed by a search text. loadFiles and filterFiles run the same fetch through
 * BasePresenter.execute. Success goes to onResult, and failure goes to a Timber error log plus
 * onError. start only records an analytics page tag chosen by the category's type.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.transferfiles

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryInError
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryRekindle
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryValidating
import timber.log.Timber
import unnamed.AnalyticsTagger
import unnamed.BasePresenter
import unnamed.OperationTraysViewInteractor
import unnamed.ResourceMatcher
import unnamed.ResultCallback4
import unnamed.SchedulerProvider
import unnamed.OperationTraysViewTransferFilesPresenterContract

class TransferFilesPresenter(
    schedulers: SchedulerProvider, val category: OperationTraysViewOperationCategory,
    private val useCase: OperationTraysViewInteractor, private val tagManager: AnalyticsTagger
) : BasePresenter<ResultCallback4>(schedulers), OperationTraysViewTransferFilesPresenterContract {

    override fun loadFiles() {
        // Timber gets an empty message when the throwable has none.
        execute(useCase.getOperationsInProgress(category), { view.onResult(it) }, {
            Timber.e(it, it.message ?: "")
            view.onError(it)
        })
    }

    override fun start() {
        // InError and Rekindle share one tag, and any other category type is only logged as a
        // warning.
        when (category) {
            is OperationTraysViewOperationCategoryValidating -> {
                tagManager.tag("comptes_application_Pageload_comptes:parapheur:OAV:transfertsdefichiersencours")
            }
            is OperationTraysViewOperationCategoryInError,
            is OperationTraysViewOperationCategoryRekindle -> {
                tagManager.tag("comptes_application_Pageload_comptes:parapheur:OEAV:transfertsdefichiersencours")
            }
            else -> {
                Timber.w("Unexpected category $category")
            }
        }
    }

    /**
     * Every call fetches again rather than filtering a cached list.
     */
    override fun filterFiles(filter: String, checker: ResourceMatcher) {
        execute(useCase.getOperationsInProgress(category), {
            // An operation is kept if its label matches through the checker or its operation id
            // contains the filter ignoring case, e.g. filter "ab" keeps id "XAB12".
            view.onResult(it.copy(operations = it.operations.filter { ope ->
                checker.containsText(ope.categoryLabel, filter, true) || ope.technicalId.operationId.contains(filter, true) }))
        }, {
            Timber.e(it, it.message ?: "")
            view.onError(it)
        })
    }
}
