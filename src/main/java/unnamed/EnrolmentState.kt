package unnamed

/**
 * View contract bound to EnrolmentPresenter; every operation takes no arguments.
 */
interface EnrolmentState : ViewPresenter<EnrolmentPresenter>{

    fun navigateBack()
    fun showProgress()
    fun showMessage()
    fun showError()
    fun showConfirmation()
    fun showDetails()
    fun showCode()
    fun showOtp()

}
