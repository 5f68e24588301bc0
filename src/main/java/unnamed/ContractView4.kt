package unnamed

/**
 * Screen contract for progress, empty, content, retry, contract display, close and dismiss.
 */
interface ContractView4 : PresenterHolder<SecurPassOnboardingView> {
    fun setProgress(progress: Boolean)
    fun showEmpty()
    fun close()
    fun hideProgress()
    fun showContent()
    fun showRetry()
    fun showContract(type: ConfirmationDialogType2)
    fun dismiss()
}
