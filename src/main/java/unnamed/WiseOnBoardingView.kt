package unnamed

/**
 * View contract bound to PagerView, adding retry and dismiss callbacks.
 */
interface WiseOnBoardingView : PresenterHolder<PagerView> {

    fun onRetry()

    fun onDismiss()
}
