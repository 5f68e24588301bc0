/*
 * Runs the SecurPass reset. start() requests a reset email for the current user's id, ends the
 * session, then sets ReadyState so the success screen swaps its loader for the message. onClose
 * sends the NoOpListener2 effect.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials.securpass

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.AppConfiguration
import unnamed.ForgotCredentialsRepository
import unnamed.ModelSource
import unnamed.NoOpListener2
import unnamed.SessionManager

class ForgotPasswordWithSecurPassViewModel(
    dispatcherProvider: ModelSource,
    private val forgotCredentialsRepository: ForgotCredentialsRepository,
    private val configuration: AppConfiguration,
    private val sessionManager: SessionManager,
) :
    BaseViewModel(dispatcherProvider, SecurPassState.InitialState),
    ForgotPasswordEventHandler {

    fun start() {
        action {
            forgotCredentialsRepository.sendResetEmail(configuration.currentUser().userId)
            endSession()
            // If either earlier step throws, this line is not reached and the screen keeps showing
            // the loader.
            setState(SecurPassState.ReadyState)
        }
    }

    override fun onClose() {
        action {
            sendEffect(NoOpListener2)
        }
    }

    private fun endSession() {
        sessionManager.logout().subscribe()
    }
}
