/*
 * View contract for showing a maintenance item list and one selected message.
 */
package unnamed

interface ItemsView : PresenterHolder<SecurPassView> {
    fun showSelectedItem(maintenanceMessage: MaintenanceMessage)
    fun showItems(items: List<MaintenanceListItem>)
}
