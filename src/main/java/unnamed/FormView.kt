package unnamed

/**
 * Form screen contract, presented through an ActionViewModel.
 */
interface FormView : ViewPresenter<ActionViewModel> {

    fun isInputValid(): Boolean

    fun accountSelected()

    fun validate()
}
