/*
 * Contract for receiving start, stop and destroy lifecycle notifications.
 */
package unnamed

interface ActivationCallback {
    fun onStart()
    fun onStop()
    fun onDestroy()
}
