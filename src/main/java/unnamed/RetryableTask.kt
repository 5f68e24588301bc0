/*
 * Task that can be run, cancelled and retried.
 */
package unnamed

interface RetryableTask : PresenterHolder<BackNavigable> {
    fun execute()
    fun cancel()
    fun onRetry()
}
