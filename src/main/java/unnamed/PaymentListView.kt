/*
 * Screen contract for a card list covering loading, refresh, items, and the empty, error and
 * content states; showEmpty and showError override members inherited from PresenterHolder.
 */
package unnamed

/**
 * [PaymentListView] defines the view contract driven by [CardsChoicePresenterContract].
 */
interface PaymentListView : PresenterHolder<CardsChoicePresenterContract> {

    fun setLoading(loading: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun showItems(items: List<CardListItem3>)
    override fun showEmpty()
    fun onRetry()
    fun onRefresh()
    override fun showError()
    fun hideContent()
    fun showContent()

}
