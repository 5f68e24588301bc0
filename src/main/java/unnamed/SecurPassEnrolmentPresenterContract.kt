package unnamed

/**
 * Interface representing error display capabilities.
 */
interface SecurPassEnrolmentPresenterContract: BaseView<SecurPassEnrolmentView> {

    /**
     * Handles the text of a received SMS, shared by the user.
     */
    fun onMessageReceived(message: String)

    /**
     * Checks if there is an error present.
     */
    fun hasError(): Boolean
}
