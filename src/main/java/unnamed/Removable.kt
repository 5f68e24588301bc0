/*
 * Contract for anything that can remove itself in one call.
 */
package unnamed

interface Removable {
    fun remove()
}
