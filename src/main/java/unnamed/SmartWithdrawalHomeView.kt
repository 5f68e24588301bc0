package unnamed

/** The smart-withdrawal home screen, as its presenter drives it. */
interface SmartWithdrawalHomeView : PresenterHolder<FullscreenFragmentContract.Presenter> {
    fun setState(state: HomeState)
    fun navigateToSubscription()
    fun navigateToContact()
    fun displayTabs()
}
