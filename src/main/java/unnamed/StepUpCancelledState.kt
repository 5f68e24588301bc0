package unnamed

/**
 * The step-up was cancelled: with openMainScreen the user is logged out to the main screen,
 * otherwise the screen is only closed.
 */
data class StepUpCancelledState(val openMainScreen: Boolean) : ContentState
