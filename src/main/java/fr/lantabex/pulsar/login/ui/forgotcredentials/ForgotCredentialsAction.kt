/*
 * Declares the four user actions of the forgot-credentials flow, each a singleton DownloadEvent.
 */
package fr.lantabex.pulsar.login.ui.forgotcredentials

import unnamed.DownloadEvent

sealed interface ForgotCredentialsAction : DownloadEvent{
    object Cancel : ForgotCredentialsAction
    object Dismiss : ForgotCredentialsAction
    object Confirm : ForgotCredentialsAction
    object Retry : ForgotCredentialsAction
}
