package unnamed

interface ProgressView2: LoaderView<TitledScreenView> {

    /**
     * Shows the outcome of an operation with its message.
     */
    fun showStatus(success: Boolean, message: String)

    fun onConfirm()

    fun onCancel()
}
