package unnamed

/**
 * A presenter bound to an AccountsChoiceView that can also be reset on demand.
 */
interface AccountsChoicePresenterContract : ViewPresenter<AccountsChoiceView> {

    fun reset()
}
