package unnamed

/**
 * Presenter contract of the screen that explains how to update the email address.
 */
interface EmailOperatoryModePresenter : BaseView<EmailOperatoryModeView> {
    fun onValidateClicked()
}
