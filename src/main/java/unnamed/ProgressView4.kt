/*
 * Internal view contract for a paged notification list that shows or hides progress and displays
 * an optional message.
 */
package unnamed

internal interface ProgressView4 : PagedListView<NotificationCenterContract>, GenericMessageDisplay {
    fun showProgress()

    fun showMessage(message: String?)

    fun hideProgress()
}
