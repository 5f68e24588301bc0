package unnamed

interface ActionView4 : PresenterHolder<SubscriptionsView> {
    fun onDismiss()

    fun onRetry()

    fun showToggleError(status: Boolean)

    fun showDetails(activationStatus: ActivationStatus)

    fun show(throwable: Throwable)
}
