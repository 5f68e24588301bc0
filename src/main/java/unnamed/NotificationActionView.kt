/*
 * View contract whose only operation displays a given action label text.
 */
package unnamed

interface NotificationActionView : ViewPresenter<ForgotPinView> {

	fun showActionLabel(actionLabel: String)

}
