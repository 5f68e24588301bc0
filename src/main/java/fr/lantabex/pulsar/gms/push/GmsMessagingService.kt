package fr.lantabex.pulsar.gms.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.ReceiverProvider as MessageListenerRegistry
import unnamed.RemoteMessageWrapper

internal class GmsMessagingService : FirebaseMessagingService() {

  /**
   * Resolved lazily from Koin on first use, so the registry must be in the Koin graph before any
   * FCM callback runs.
   */
  private val service: MessageListenerRegistry by inject()

  /**
   * Called when a new FCM registration token is received.
   */
  override fun onNewToken(token: String) {
    Timber.d("FCM Token received: $token")
    // A new token goes to onMessage and received messages go to onResult, so listeners tell the
    // two apart by callback.
    service.receivers.forEach { entry -> entry.onMessage(token) }
  }

  /**
   * Called when message is received.
   *
   * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
   */
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Timber.d("FCM message received From: ${remoteMessage.from}")
    service.receivers.forEach { entry ->
      entry.onResult(remoteMessage = RemoteMessageWrapper(remoteMessage))
    }
  }

}
