package unnamed

/**
 * View contract bound to WiseOnBoardingPresenterContract, adding retry and dismiss callbacks.
 */
interface WiseOnBoardingView : PresenterHolder<WiseOnBoardingPresenterContract> {

    fun onRetry()

    fun onDismiss()
}
