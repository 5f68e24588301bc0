/*
 * Lifecycle callbacks where onStart is optional and onStop must be implemented.
 */
package unnamed

interface Listener {
    fun onStart() {}
    fun onStop()
}
