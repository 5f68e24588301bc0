/*
 * Presents the operation trays history: on start and on retry it wraps the use case's current
 * filters in a HistoryFilterModel and shows the selected tray, and it sends analytics tags on page
 * load and on the filters click. A filters click shows one archived category built from the
 * current type, account and status filters. Error, loading and hide events are forwarded straight
 * to the view.
 */
package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategoryArchived

class OperationTraysPresenter(
    schedulerProvider: SchedulerProvider,
    private val retrieveOperationsUseCase: OperationTraysViewInteractor,
    private val tagManager: AnalyticsTagger
) : BasePresenter<OperationTraysSkeletonView>(schedulerProvider), OperationTraysContract {

    private fun refreshOperations() {
        // Filters are read afresh on each call, so changes made in the use case appear on retry.
        val model = HistoryFilterModel(retrieveOperationsUseCase.filters)
        view.showSelectedTray(model)
    }

    override fun start() {
        refreshOperations()
        tagManager.tag("comptes_application_Pageload_comptes:parapheur:HDO")
    }

    override fun onFiltersClick() {
        tagManager.tag("parapheur_application_clickevent_2parapheurhistoriquedesordres-filtrer")
        view.showCategories(
            listOf(
                OperationTraysViewOperationCategoryArchived(
                    retrieveOperationsUseCase.filters.typeFilter,
                    retrieveOperationsUseCase.filters.accountFilter?.parameterValue,
                    retrieveOperationsUseCase.filters.statusFilter
                )
            )
        )
    }

    override fun onRetry() {
        refreshOperations()
    }

    override fun onError() {
        view.showError()
    }

    override fun onLoadingStart() {
        view.showSkeleton()
    }

    override fun onCategoriesHidden() {
        view.hideCategories()
    }

}
