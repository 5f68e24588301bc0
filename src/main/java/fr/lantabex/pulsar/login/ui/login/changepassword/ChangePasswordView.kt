/*
 * Contract for the change-password screen: showing a biometric prompt, receiving authentication
 * states, closing and starting biometry reset. Through ItemEventListener, child fragments register
 * with the same view.
 */
package fr.lantabex.pulsar.login.ui.login.changepassword

import unnamed.AuthenticationState
import unnamed.PromptBundle
import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordPresenter
import unnamed.ItemEventListener
import unnamed.PresenterHolder

internal interface ChangePasswordView : PresenterHolder<ChangePasswordPresenter>, ItemEventListener {

    fun showBiometricPrompt(promptModel: PromptBundle)

    fun onLoginScreenChanged(loginScreen: AuthenticationState)

    fun close()

    fun showBiometryReset()
}
