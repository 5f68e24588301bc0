package unnamed

/**
 * View showing a message, a retry prompt and a loader.
 */
interface ContractView8 : ScrollableListView<InstantPaymentView> {

    /**
     * Show a message.
     */
    fun showMessage(error: Boolean, message: String, retry: Boolean)

    /**
     * Show that the user should retry.
     */
    fun showRetry()

    /**
     * Hide the loader.
     */
    fun hideLoader()

}
