package unnamed

/**
 * The Samsung Pay card verification presenter: reads the enrolment request, moves to the next step
 * or ends the flow.
 */
interface AuthenticationView2 : BaseView<SamsungVerificationView> {

    fun showErrorMessage(message: String)

    fun navigateToNextStep()

    fun finishFlow()
}
