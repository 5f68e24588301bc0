package unnamed

/**
 * Exposes showLoading on top of holding a NotificationOnboardingPresenterContract presenter.
 */
interface ScreenView7 : PresenterHolder<NotificationOnboardingPresenterContract> {

    fun showLoading()
}
