/*
 * Presenter holder for an ActionView3 that can also be asked to refresh.
 */
package unnamed

interface Refreshable6 : PresenterHolder<ActionView3> {

	fun refresh()
}
