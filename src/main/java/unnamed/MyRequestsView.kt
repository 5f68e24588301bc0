/*
 * Extends BaseView<OperationListView2> with navigation by NavigationKey and a lookup that maps a
 * category string to a label.
 */
package unnamed

interface MyRequestsView : BaseView<OperationListView2> {

    fun navigateTo(navigationKey: NavigationKey)

    fun getCategoryLabel(category: String): String
}
