package unnamed

interface StepUpView {

    /**
     * Shows an error screen with title, message and an optional illustration.
     */
fun displayStepUpError(title: Message, message: Message, illustration: Int? = null)


    /**
     * Gives access to the launcher used to submit the obtained auth token.
     */
    fun getTokenQueue(): ResultLauncher<String>

    fun setAuthToken(jwtToken: String)
    /**
     * Shows that the StepUp flow was cancelled.
     */
    fun showStepUpCancelled()

    fun showStepUpSuccess()

    fun handleStepUpResult(stepUpResult: UiState)

    // Marks the view as dismissed
    fun dismiss()

    // Convenience for view implementations
    object StepUpViewHelpers {
        @JvmStatic
        fun handleSuccess(stepUpView: StepUpView) {
            stepUpView.showStepUpSuccess()
        }

        @JvmStatic
        fun submitToken(stepUpView: StepUpView, jwtToken: String) {
            stepUpView.getTokenQueue().launch(jwtToken)
        }

        // Empty means success and Initial means cancellation. Loading shows the fixed StepUp error
        // texts and icon. ErrorState shows its own title, message and illustration.
        @JvmStatic
        fun dispatchStepUpResult(stepUpView: StepUpView, stepUpResult: UiState) {
            when (stepUpResult) {
                is UiState.Empty -> stepUpView.showStepUpSuccess()
                is UiState.Initial -> stepUpView.showStepUpCancelled()
                is UiState.Loading -> stepUpView.displayStepUpError(
                    stringRes(TextKeys.stepUpErrorTitle),
                    stringRes(TextKeys.stepUpErrorMessage), IconResource.stepUpErrorIllustration
                )
                is UiState.ErrorState -> stepUpView.displayStepUpError(
                    stepUpResult.title,
                    stepUpResult.message,
                    stepUpResult.illustration
                )
            }
        }

        @JvmStatic
        fun forwardStepUpResult(stepUpView: StepUpView, stepUpResult: UiState) {
            stepUpView.handleStepUpResult(stepUpResult)
        }

        @JvmStatic
        fun ignore(stepUpView: StepUpView) {
            // no-op
        }
    }
}
