package unnamed

/**
 * Extends ViewPresenter with OperationTraysWelcomeView as the type argument and adds a retry entry point.
 */
interface ViewContract2 : ViewPresenter<OperationTraysWelcomeView> {
    fun onRetry()
}
