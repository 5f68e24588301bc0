package unnamed

/**
 * The presenter type bound here is BankingActionListener, not a dedicated presenter.
 */
interface LoadingView7 : PresenterHolder<BankingActionListener> {

    fun showLoader()

    fun hideLoader()

    fun showEmpty()

    fun navigateBack4()

    fun showError(error: Throwable)
}
