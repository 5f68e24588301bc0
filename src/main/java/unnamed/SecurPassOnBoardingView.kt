package unnamed

/**
 * The presenter type bound here is BankingActionListener, not a dedicated presenter.
 */
interface SecurPassOnBoardingView : PresenterHolder<BankingActionListener> {

    fun showLoader()

    fun hideLoader()

    override fun showEmpty()

    fun navigateBack()

    fun showError(error: Throwable)
}
