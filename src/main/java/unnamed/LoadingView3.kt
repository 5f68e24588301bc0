package unnamed

/**
 * Binds these presenters to LoadingView2 through ViewPresenter's type argument.
 */
interface LoadingView3 : ViewPresenter<LoadingView2> {
    fun onContentReady()
    fun onRetry()
}
