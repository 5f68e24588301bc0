/*
 * Receives a screen's loading signal, its account-details result, or its dismissal.
 */
package unnamed

// Callbacks
interface ScreenCallbacks2 {
    fun onResult(details: AugmentedAccountDetails)
    fun onLoading()
    fun onDismiss()
}
