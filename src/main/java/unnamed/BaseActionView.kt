/*
 * View contract that adds a single action callback to BaseView.
 */
package unnamed

interface BaseActionView : BaseView<Any> {
    fun onAction()
}
