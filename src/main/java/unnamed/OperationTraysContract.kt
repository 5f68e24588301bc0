package unnamed

/** What the operation trays screen asks of its presenter. */
interface OperationTraysContract : BaseView<OperationTraysSkeletonView> {
    fun onFiltersClick()
    fun onRetry()
    fun onError()
    fun onLoadingStart()
    fun onCategoriesHidden()
}
