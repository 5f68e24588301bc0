package unnamed

/**
 * Screen contract for progress, empty, content, retry, contract display, settings, generic message, close and dismiss.
 */
interface SecurPassHomeView : PresenterHolder<SecurPassOnboardingView> {
    fun setProgress(progress: Boolean)
    override fun showEmpty()
    fun close()
    fun hideProgress()
    fun showContent()
    fun showRetry()
    fun showContract(type: ConfirmationDialogType2)
    override fun dismiss()
    fun showSettings()
    fun showGenericMessage()
}
