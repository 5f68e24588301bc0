package unnamed

/**
 * The login screen that hosts the login step fragments; a step closes itself through it.
 */
interface LoginCallback {
    fun onDismiss()
    fun onDismiss2()
}
