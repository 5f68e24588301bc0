package unnamed

/**
 * Extends ViewPresenter with CloseablePresenter as the type argument and adds a retry entry point.
 */
interface ViewContract2 : ViewPresenter<CloseablePresenter> {
    fun onRetry()
}
