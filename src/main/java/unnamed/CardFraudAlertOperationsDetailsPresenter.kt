package unnamed

/**
 * What the fraud alert operations screen asks of its presenter.
 */
interface CardFraudAlertOperationsDetailsPresenter : BaseView<CardFraudAlertOperationsDetailsView> {

    fun onContentReady()

    fun onRetry()
}
