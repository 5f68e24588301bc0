/*
 * Item event callbacks; only onPageLoaded and onRetry have empty default bodies.
 */
package unnamed

interface ItemEventListener {
    fun onItemChecked(item: DismissibleDialog, checked: Boolean)
    fun onPageLoaded() {}
    fun onRetry() {}
    fun onDismiss2()
    fun onItemClicked(item: DismissibleDialog)
}
