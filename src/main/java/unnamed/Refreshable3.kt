/*
 * Internal contract for anything that can be asked to refresh.
 */
package unnamed

internal interface Refreshable3 {
    fun refresh()
}
