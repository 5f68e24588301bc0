package unnamed

/**
 * The report-bug description screen: the description and its checks, the picture slots and the
 * picker, and the ways out of the flow.
 */
interface DocumentPickerView : PresenterHolder<PickerView> {
    /** Opens the next step (the report details). */
    fun navigateBack()

    fun navigateToContactMain()

    /** Leaves the flow for the login assistance (signed out). */
    fun showDialog()

    fun clearDescription()

    /** Shows the too-short description error when [loading] is true. */
    fun setEnabledState(loading: Boolean)

    /** Enables the continue button. */
    fun setVisibleState(enabled: Boolean)

    /** Sets the description text. */
    fun showMessage(message: String)

    /** Tells that the picked file is no picture. */
    fun showProgress()

    fun showFiles(adapters: List<BaseItem<Any>>)

    /** Tells that the picture is already attached. */
    override fun showError()

    fun pickFile(intentType: String, mimeTypes: Array<String>)
}
