package unnamed

/**
 * Form screen contract, presented through a TransferPtoPAccountSettingsView.
 */
interface TransferPtoPAccountSettingsPresenterContract : ViewPresenter<TransferPtoPAccountSettingsView> {

    fun isInputValid(): Boolean

    fun accountSelected()

    fun validate()
}
