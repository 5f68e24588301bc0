package unnamed

/**
 * A presenter for AccountOperationView2 that can also report an error message.
 */
interface VisaBenefitsPresenterContract : BaseView<AccountOperationView2> {

    /**
     * Show error.
     *
     * @param message - message to show
     */
    fun showError(message: String)
}
