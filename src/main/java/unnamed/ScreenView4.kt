package unnamed

interface ScreenView4 : PresenterHolder<LoadingView> {
    /**
     * The content shown depends on the setup type passed in.
     */
    fun showContent(pinCodeSetupType: PinBiometricSetupType)

    fun hideProgress()

    /** Hides the loader, showing the content. */
    fun hideLoader()

    override fun dismiss()

}
