package unnamed

interface ProgressView2: LoaderView<TitledScreenView> {

    /**
     * Shows the outcome of an operation with its message.
     */
    fun showStatus(success: Boolean, message: String)

    fun onConfirm()

    fun onCancel()

    /** Shows the loader while the transaction to validate loads. */
    fun showLoader2()
}
