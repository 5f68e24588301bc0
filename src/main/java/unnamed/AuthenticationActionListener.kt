package unnamed

/**
 * The login screen's actions that LoginActivity hands on to the application's listener (resolved
 * from Koin): closing on a cancelled or failed authentication, the loading state and the keyboard.
 */
interface AuthenticationActionListener {
    fun cancelAndClose(throwable: Throwable?)
    fun showLoading()
    fun onCancel()
    fun hideKeyboard()
}
