/*
 * View contract for a card fraud alert list, covering loading, error, empty and item states,
 * retry, closing and an optional subscription banner.
 */
package unnamed

interface CardFraudAlertListView : PresenterHolder<CardFraudAlertListPresenter> {
    fun showLoading()
    override fun showError()
    fun showItems(items: List<FraudAlertItem>)
    override fun showEmpty()
    fun close()
    fun onRetry();
    fun showBanner(subscriptionDetails: CardEntity3?)
}
