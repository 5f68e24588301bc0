package unnamed

/**
 * Presenter of the SecurPass home screen: checks the status and tells the view which step comes next.
 */
interface SecurPassOnboardingView : BaseView<SecurPassHomeView> {
    fun showNextStep()
    fun resolveEntry(isInvitedFromAgency: Boolean, securPassOnBoardingEntry: OperationTrayType): OperationTrayType
}
