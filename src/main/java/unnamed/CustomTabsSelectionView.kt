package unnamed

/**
 * Presenter of the custom tab's account selection ([TransactionsView]): toggles an account in the
 * edited tab's selection and keeps the selection when it is validated.
 */
interface CustomTabsSelectionView : ViewPresenter<TransactionsView> {

    fun validateSelection()

    fun toggleAccountSelection(accountId: String)
}
