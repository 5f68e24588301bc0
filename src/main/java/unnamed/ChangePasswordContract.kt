package unnamed

import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordView

/**
 * Presenter of the password change screen.
 */
internal interface ChangePasswordContract : BaseView<ChangePasswordView> {
    fun showPasswordChanged()

    /** Leaves the screen; returns true as the back press is consumed. */
    fun validateFromAuthent(isFromAuthent: Boolean): Boolean

    fun showLoader()

    fun setLoading(fromAuthent: Boolean)
}
