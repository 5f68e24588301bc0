/*
 * Header entry pairing an integer title with the navigation key it targets.
 */
package unnamed

internal data class InsuranceButtonEntry(val title: Int, val navigationKey: NavigationKey) :
    HeaderEntry
