package unnamed

/**
 * View that shows errors, moves to the next step or ends the flow.
 */
interface AuthenticationView2 : ViewPresenter<SimpleMessageParams> {

    fun showErrorMessage(message: String)

    fun navigateToNextStep()

    fun finishFlow()
}
