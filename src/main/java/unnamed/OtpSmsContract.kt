package unnamed

/**
 * The SMS code step of the SecurPass enrolment.
 */
interface OtpSmsContract {

    interface View : PresenterHolder<Presenter> {
        /**
         * Shows that too many wrong codes were typed; its button ends the enrolment.
         */
        fun showLoading()
        fun showErrorCode(resId: Int)
        fun hideLoading()
        /**
         * Shows the masked phone number the code was sent to.
         */
        fun showMessage(phoneNumber: String)
        fun showStep(errorMessage: Int)
        /**
         * Types the received code into the field.
         */
        fun showTitle(codeSms: String)
        fun hideContent()
        fun showDialog()
        fun dismissDialog()
        fun enableActions()
        fun enableInput()
        fun hideEmptyState()
        fun showRetry()
        fun showContent()
        fun navigateBack6()
    }

    interface Presenter : BaseView<View> {
        fun hideProgress()
        /**
         * The code was typed in full and is checked.
         */
        fun showMessage(sms: String)
        /**
         * Starts the step; an agency invitation starts the enrolment first.
         */
        fun setEnabled(invitationFromAgency: Boolean)
        fun showProgress()
        fun close()
    }
}
