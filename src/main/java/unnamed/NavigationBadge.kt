/*
 * Pairs an Int menuId with an Int count, using data-class equality.
 */
package unnamed

data class NavigationBadge(val menuId: Int, val count: Int)
