/*
 * Declares the screen actions a VisaBenefitsPresenterContract presenter can drive, from loading,
 * empty and error states to navigation and dialogs that take a callback.
 */
package unnamed

interface AccountOperationView2 : PresenterHolder<VisaBenefitsPresenterContract> {
    fun showLoadingState()

    fun showItems(items: List<out DisplayItem>)

    fun showErrorMessage(message: String)

    fun hideKeyboard()

    fun showConfirmDialog(message: Message, callback: () -> Unit)

    fun showCancelDialog(message: Message, callback: () -> Unit)

    fun navigateTo(filter: String, orderBy: String)

    fun showEmptyState()
}
