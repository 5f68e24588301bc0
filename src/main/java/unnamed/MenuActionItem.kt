/*
 * Describes a menu action by a nullable icon, a title and an enabled flag.
 */
package unnamed

interface MenuActionItem {
	val icon: Message?
	val title: String
	val isEnabled: Boolean
}
