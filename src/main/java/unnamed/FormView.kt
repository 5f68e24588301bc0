package unnamed

/**
 * Form screen contract, presented through an ActionViewModel.
 */
interface FormView : ViewPresenter<ActionViewModel> {

    fun isInputValid(): Boolean

    fun showDialog()

    fun clearFields()

    fun hideLoading()

    fun setErrorVisible(visible: Boolean)

    fun navigateBack()

    fun setLoadingVisible(visible: Boolean)

    fun showLoading()

    fun showSuccess()
}
