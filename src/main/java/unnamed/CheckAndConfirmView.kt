/*
 * Declares a view contract over a ClosableDataSource base view that adds a content refresh call.
 */
package unnamed

interface CheckAndConfirmView : BaseView<ClosableDataSource> {
    fun refreshContent()
}
