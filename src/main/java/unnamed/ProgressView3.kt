/*
 * View contract that shows progress as an iteration out of a total, plus a retry action.
 */
package unnamed

interface ProgressView3 : ViewPresenter<ScreenView10> {
    fun showProgress(iteration: Int, total: Int)

    fun onRetry()
}
