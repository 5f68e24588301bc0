package unnamed

interface PageView : PresenterHolder<SubscriptionHubPresenter> {
    /**
     * Updates the displayed views based on the given model.
     *
     * @param model Holds data to be exhibited on the views.
     */
    fun render(model: SubscriptionHubModel)
}
