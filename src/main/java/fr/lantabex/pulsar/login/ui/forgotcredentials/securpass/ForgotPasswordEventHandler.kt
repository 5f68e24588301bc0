package fr.lantabex.pulsar.login.ui.forgotcredentials.securpass

/**
 * The close action of the SecurPass forgot-password success screen.
 */
interface ForgotPasswordEventHandler {
    fun onClose()
}
