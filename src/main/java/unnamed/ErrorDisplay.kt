package unnamed

/**
 * Interface representing error display capabilities.
 */
interface ErrorDisplay: BaseView<SubscriptionView> {

    /**
     * Displays the given message.
     */
    fun showMessage(message: String)

    /**
     * Checks if there is an error present.
     */
    fun hasError(): Boolean
}
