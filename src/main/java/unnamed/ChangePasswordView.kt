package unnamed

import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordPresenter

/**
 * View contract driven by ChangePasswordPresenter. validateFromAuthent returns a Boolean result to
 * the caller.
 */
interface ChangePasswordView : BaseView<ChangePasswordPresenter> {
    fun validateFromAuthent(isFromAuthent: Boolean): Boolean
    fun showPasswordChanged()
    fun showLoader()
    fun setLoading(isLoading: Boolean)
}
