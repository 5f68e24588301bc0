/*
 * Two navigation targets, GOTOINFORMATIONS and GOTOCGU, carrying no data.
 */
package unnamed

enum class NavigationTarget {
    GOTOINFORMATIONS,
    GOTOCGU
}
