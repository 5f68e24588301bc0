package unnamed

interface CartView : PresenterHolder<CardFraudAlertListPresenter> {
    fun showLoading()
    fun showError()
    fun showItems(items: List<FraudAlertItem>)
    fun showEmpty()
    fun close()
    fun onRetry();
    /**
     * Accepts null subscription details.
     */
    fun showBanner(subscriptionDetails: CardEntity3?)
}
