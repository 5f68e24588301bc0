package unnamed

import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordView as ChangePasswordScreen

/**
 * Presenter contract of the password change screen, which ChangePasswordPresenter implements.
 * validateFromAuthent returns a Boolean result to
 * the caller.
 */
internal interface ChangePasswordView : BaseView<ChangePasswordScreen> {
    fun validateFromAuthent(isFromAuthent: Boolean): Boolean
    fun showPasswordChanged()
    fun showLoader()
    fun setLoading(isLoading: Boolean)
}
