package unnamed

interface ActionView4 : PresenterHolder<SubscriptionsView> {
    fun onDismiss()

    fun onRetry()

    fun setVisible(enabled: Boolean)

    fun showDetails(details: MerchantTop)
}
