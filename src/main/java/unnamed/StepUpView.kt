package unnamed

import androidx.activity.result.ActivityResultLauncher

interface StepUpView {

    /** Opens the step-up screen for the token of a refused request (registered by the screen). */
    var stepUpLauncher: ActivityResultLauncher<String>

    /**
     * Shows an error screen with title, message and an optional illustration.
     */
fun showStepUpError(title: Message, message: Message, illustration: Int? = null)


    /** Starts the step-up with the token the server sent along with its refusal. */
    fun setAuthToken(jwtToken: String) = StepUpViewHelpers.submitToken(this, jwtToken)
    /**
     * Shows that the StepUp flow was cancelled.
     */
    fun showStepUpCancelled() {}

    fun showStepUpSuccess() {}

    fun onStepUpResult(stepUpResult: UiState) = dispatchStepUpResult(stepUpResult)

    fun dispatchStepUpResult(stepUpResult: UiState) = StepUpViewHelpers.dispatchStepUpResult(this, stepUpResult)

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
            stepUpView.stepUpLauncher.launch(jwtToken)
        }

        // Empty means success and Initial means cancellation. Loading shows the fixed StepUp error
        // texts and icon. ErrorState shows its own title, message and illustration.
        @JvmStatic
        fun dispatchStepUpResult(stepUpView: StepUpView, stepUpResult: UiState) {
            when (stepUpResult) {
                is UiState.Empty -> stepUpView.showStepUpSuccess()
                is UiState.Initial -> stepUpView.showStepUpCancelled()
                is UiState.Loading -> stepUpView.showStepUpError(
                    stringRes(TextKeys.stepUpErrorTitle),
                    stringRes(TextKeys.stepUpErrorMessage), IconResource.stepUpErrorIllustration
                )
                is UiState.ErrorState -> stepUpView.showStepUpError(
                    stepUpResult.title,
                    stepUpResult.message,
                    stepUpResult.illustration
                )
            }
        }

        @JvmStatic
        fun forwardStepUpResult(stepUpView: StepUpView, stepUpResult: UiState) {
            stepUpView.onStepUpResult(stepUpResult)
        }

        @JvmStatic
        fun ignore(stepUpView: StepUpView) {
            // no-op
        }
    }
}
