package unnamed

interface NotificationActionView : ViewPresenter<NotificationActionScreen> {

	/**
	 * Takes a resolved string, not a resource id.
	 */
	fun showActionLabel(actionLabel: String)

}
