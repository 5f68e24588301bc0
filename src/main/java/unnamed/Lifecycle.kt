/*
 * Declares loaded, retry and dismiss callbacks for a BaseView of StepView.
 */
package unnamed

interface Lifecycle : BaseView<StepView> {
    fun onLoaded()
    fun onRetry()
    fun onDismiss()
}
