package fr.lantabex.pulsar.login.ui.login

import unnamed.Message
import unnamed.AuthenticationState
import fr.lantabex.pulsar.login.ui.login.LoginPresenter
import unnamed.PromptBundle
import unnamed.PresenterHolder

/**
 * Contract LoginPresenter drives; each call maps one presenter outcome onto the screen.
 */
internal interface LoginView : PresenterHolder<LoginPresenter> {

    /**
     * Show failure
     */
    fun showFailure(throwable: Throwable?)

    /**
     * Cancel and close
     */
    fun cancelAndClose(throwable: Throwable? = null)

    /**
     * Shows the biometric prompt.
     * @param promptBundle: the [PromptBundle] the prompt authenticates with.
     */
    fun showState(promptBundle: PromptBundle)

    /**
     * Show loading indicator
     */
    fun showLoading()

    /**
     * Counterpart of showLoading; the two are expected to be called in pairs.
     */
    fun hideLoading()

    /**
     * Update to show an error.
     * @param message: the [Message] to show.
     * @param isRetryable: should show retry
     */
    fun showError(
        message: Message,
        isRetryable: Boolean,
    )

    fun onCancel()

    /**
     * Show any message
     */
    fun showMessage(
        message: String,
        isError: Boolean,
    )

    /**
     * Manage to navigate to the error state.
     */
    fun navigateTo(
        state: AuthenticationState.Error,
    )

    /**
     * Hide keyboard.
     */
    fun hideKeyboard()

    /**
     * Manage navigation to steps.
     * @param state, [AuthenticationState] => the flow's state.
     */
    fun navigateToStep(
        state: AuthenticationState,
        goBack: Boolean,
    )

    /**
     * The SecurPassInBand state is shown as a dialog instead of going through navigateToStep or
     * navigateTo.
     */
    fun showDialog(
        state: AuthenticationState.SecurPassInBand,
    )
}
