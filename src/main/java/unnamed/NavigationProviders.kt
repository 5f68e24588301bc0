/*
 * Provides a navigator that is always null, so callers get none.
 */
package unnamed

object NavigationProviders {
	fun createNullNavigator(): Navigator? = null
}
