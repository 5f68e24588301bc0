/*
 * Receives lists of WorkEntry items when they are added or removed.
 */
package unnamed

interface ItemsCallback {
    fun onItemsAdded(workSpecs: List<WorkEntry>)
    fun onItemsRemoved(workSpecs: List<WorkEntry>)
}
