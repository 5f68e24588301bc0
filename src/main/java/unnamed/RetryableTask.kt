package unnamed

interface RetryableTask : PresenterHolder<RetryableTaskPresenter> {
    fun execute()
    fun cancel()
    fun onRetry()
}
