package unnamed

/**
 * Exposes showLoading on top of holding a FraudCenterView presenter.
 */
interface ScreenView7 : PresenterHolder<FraudCenterView> {

    fun showLoading()
}
