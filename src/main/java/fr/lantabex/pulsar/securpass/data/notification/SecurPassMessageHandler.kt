/*
 * Handles push messaging callbacks. A new token schedules a background re-registration, and an
 * incoming message with a request ID and a title raises a transaction notification. When the
 * lifecycle is at least started, pending transactions are also fetched and displayed right away.
 */
package fr.lantabex.pulsar.securpass.data.notification

import android.app.Application
import androidx.lifecycle.Lifecycle
import unnamed.EventLogger
import unnamed.MessageListener
import unnamed.PayloadProvider
import unnamed.PendingTransactionsPresenter
import unnamed.SecurPassNotifier

class SecurPassMessageHandler(
    private val securPassNotificationCreator: SecurPassNotifier,
    private val outbandController: PendingTransactionsPresenter,
    private val application: Application,
    private val lifecycleProvider: EventLogger
) : MessageListener {

    override fun onMessage(token: String) {
        SecurPassRegistrationPush.enqueueRegistration(application)
    }

    override fun onResult(remoteMessage: PayloadProvider) {
        val msg = remoteMessage.data

        val transactionId = msg["RequestID"] ?: ""
        val title = msg["Title"] ?: ""
        val body = msg["Text"] ?: ""

        // A message missing the request ID or the title is ignored; an empty body is allowed.
        if (transactionId.isNotEmpty() && title.isNotEmpty()) {
            securPassNotificationCreator.notifyTransaction(transactionId, title, body)
            if (isLifecycleStarted()) {
                outbandController.retrieveAndDisplayTransactions()
            }
        }
    }

    fun isLifecycleStarted(): Boolean {
        return lifecycleProvider.currentState().isAtLeast(Lifecycle.State.STARTED)
    }


    companion object
}
