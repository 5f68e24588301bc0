package unnamed

/**
 * Presenter of the aggregation tutorial: told of each page the user reaches.
 */
interface AggregationPresenter : BaseView<PresenterHolder<AggregationPresenter>> {
    fun onPageSelected(position: Int)
}
