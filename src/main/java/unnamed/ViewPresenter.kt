package unnamed

/**
 * Presenter bound to a view.
 *
 * @param T is the type of the view.
 */
interface ViewPresenter<T> {
	/**
	 * Attaches the given view.
	 *
	 * @param view is the view to present.
	 */
	fun attachView(view: T)

	/**
	 * Method called to start presenting the view.
	 */
	fun start()

	/**
	 * Method called to stop presenting the view.
	 */
	fun stop()
}
