package unnamed

/**
 * What the login screen offers the steps it hosts: loading and result feedback, biometric login,
 * back handling and the forgot-password entry. LoginActivity implements it.
 */
interface LoginActivityHost {

    fun clearFields()

    fun handleBackPress(): Boolean

    fun startBiometricLogin()

    fun stopLoading()

    fun showLoginError(throwable: Throwable?)

    fun continueAfterSuccess()

    fun onForgotPasswordClicked()

    fun showGenericFailure()

    fun onLoadingStarted()

    fun onRequestStarted()

    fun isClosable(): Boolean

    fun isLoginBlocked(): Boolean
}
