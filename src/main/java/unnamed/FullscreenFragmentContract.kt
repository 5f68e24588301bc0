package unnamed

/** The smart-withdrawal home screen: its presenter. */
interface FullscreenFragmentContract {

    interface Presenter : BaseView<SmartWithdrawalHomeView> {
        /** Pull to refresh. */
        fun onRefresh()

        /** Reloads the home content. */
        fun refresh()
    }
}
