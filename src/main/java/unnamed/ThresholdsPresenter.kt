package unnamed

/**
 * What the thresholds progress section asks of its presenter.
 */
interface ThresholdsPresenter : BaseView<ThresholdsProgressView> {

    fun loadThresholds(cardId: String)

    fun showWithdrawalsProgress()

    fun showPaymentProgress()
}
