package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import timber.log.Timber

class AirshipMessagingService(context: Context) : AirshipManager(context) {
    override fun onNewToken(token: String) {
        Timber.d("AIRSHIP|Send GMS push token = $token")
        AirshipPushRelay.registerToken(UAirship.getApplicationContext(), token)
    }

    override fun onMessageReceived(remoteMessage: PayloadProvider) {
        Timber.d("AIRSHIP|On GMS message received")
        // Payloads that aren't RemoteMessage, or that isPushMessage rejects, become null and are
        // dropped.
        val message = (remoteMessage.payload as? RemoteMessage).takeIf { it?.let { message -> isPushMessage(message.data) } ?: false }
        message?.also { AirshipPushRelay.handleMessage(UAirship.getApplicationContext(), it) }
    }
}
