package unnamed

/**
 * What [fr.lantabex.pulsar.login.ui.startup.StartupPresenter] asks of the start-up screen.
 */
interface StartUpView : PresenterHolder<StartUpPresenterContract> {

    /** Update dialog; a mandatory update has no secondary label and no way past it. */
    fun showVersionDialog(title: Message, message: Message, secondaryLabel: Message?, isMandatory: Boolean)

    /** Blocked OS: the two ways out. */
    fun showTwoChoiceDialog(primaryAction: () -> Unit, secondaryAction: () -> Unit)

    /** Unsupported OS: a warning, then the app. */
    fun showContinuePrompt(continueAction: () -> Unit)

    /** Opens the app (deep link, Samsung Pay enrolment or login home). */
    fun handleIntent()

    fun showWaitingRoomError()

    fun showGenericError(error: Throwable, retryAction: () -> Unit)

    fun openProtectedUserSettings()

    fun openSystemUpdateSettings()
}
