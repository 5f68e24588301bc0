/*
 * Contract for a login screen bound to LoginView through BaseView. Its presenter uses it to show
 * loaders and errors, fill or clear credential fields, move between screens, and read or set the
 * remember-me choice.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.login.LoginView
import fr.lantabex.pulsar.sdk.domain.model.ServiceType

internal interface LoginView2 : BaseView<LoginView> {

    fun showBiometric()

    fun navigateHome()

    fun openService(serviceType: ServiceType)

    fun showLoader()

    fun hideLoader()

    fun abort()

    fun onCancel()

    fun showError(throwable: Throwable)

    /**
     * username is always given, while password may be null.
     */
    fun showCredentials(username: String, password: String?)

    fun clearFields()

    fun showEmail(email: String)

    fun showUsername(username: String)

    fun showPassword(password: String)

    fun isRememberMe(): Boolean

    fun setRememberMe(remember: Boolean)

    fun showPasswordScreen()

    /**
     * Takes only the SecurPassInBand case of AuthenticationState.
     */
    fun showLoginError(state: AuthenticationState.SecurPassInBand)

    fun showSignUp()

    fun showForgotPassword()

    fun showInfo(phase: PasswordResetPhase)
}
