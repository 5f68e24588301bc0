package unnamed

/**
 * Presenter contract of the SecurPass settings screen, bound to its EnrolmentPresenter view.
 */
interface SecurPassSettingsPresenterContract : ViewPresenter<EnrolmentPresenter>{

    fun onViewStarted()
    fun onSuppressionPopinShown()
    fun onBiometricToggleClicked()
    fun onCloseRequested()
    fun onBiometricSettingsChanged()
    fun onDetailsClicked()
    fun onSecondaryActionClicked()
    fun onLockedEnrolmentRequested()

}
