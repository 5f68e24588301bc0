/*
 * View contract covering refresh start and end, loading state, and empty and retry states.
 */
package unnamed

interface LoadableView2<V> : ViewPresenter<V> {

	fun onRefreshStarted()

	fun showEmptyState()

	fun hideEmptyState()

	fun isLoading(): Boolean

	fun showRetry()

	fun hideRetry()

	fun hasContent(): Boolean

	fun onRefreshFinished()
}
