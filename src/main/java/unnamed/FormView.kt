package unnamed

/**
 * Form screen contract, presented through an TransferPtoPAccountSettingsView.
 */
interface FormView : ViewPresenter<TransferPtoPAccountSettingsView> {

    fun isInputValid(): Boolean

    fun accountSelected()

    fun validate()
}
