/*
 * Contract for showing product items, toggling enabled state and filter visibility, and displaying
 * messages.
 */
package unnamed

interface LimitEditView :
    PresenterHolder<CompanyMandatesFilterView> {

    fun showItems(items: List<ProductSelectionItem>)
    fun setEnabled(enabled: Boolean)
    fun setFilterVisible(show: Boolean)
    fun showMessage(message: Message)
}
