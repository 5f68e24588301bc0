package unnamed

/**
 * The presenter type bound here is SecurPassOnBoardingPresenterContract.
 */
interface SecurPassOnBoardingView : PresenterHolder<SecurPassOnBoardingPresenterContract> {

    fun showLoader()

    fun hideLoader()

    override fun showEmpty()

    fun navigateBack()

    fun showError(error: Throwable)
}
