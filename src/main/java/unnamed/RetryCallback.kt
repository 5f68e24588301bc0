package unnamed

/**
 * Presenter contract for any view type that adds a single retry hook.
 */
interface RetryCallback : ViewPresenter<Any> {
    fun onRetry()
}
