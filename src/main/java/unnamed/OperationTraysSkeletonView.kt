package unnamed

import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationCategory

/**
 * Screen contract for operation trays: skeleton while loading, category list, error, and the
 * selected tray filter.
 */
interface OperationTraysSkeletonView : PresenterHolder<OperationTraysContract> {

    fun showSkeleton()

    fun showCategories(categories: List<OperationTraysViewOperationCategory>)

    fun hideCategories()

    override fun showError()

    fun showSelectedTray(historyFilter: HistoryFilterModel)
}
