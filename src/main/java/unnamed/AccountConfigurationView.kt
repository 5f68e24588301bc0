package unnamed

/**
 * Screen of one aggregated account or card: its editable label and owner, saving them, and
 * deleting the product once confirmed.
 */
interface AccountConfigurationView : PresenterHolder<CardSettingsView2> {
    fun showFields(fields: EditionFieldsUiModel)

    fun showLoader()

    fun showSaveSuccess()

    fun showSaveError()

    fun confirmDelete(message: Message)

    fun showErrorToast()

    /** [closeModal] when the whole bank went with the product. */
    fun navigateBack(closeModal: Boolean)

    fun showDeleteSuccess()
}
