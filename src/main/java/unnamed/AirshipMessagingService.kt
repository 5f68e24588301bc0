/*
 * Forwards push tokens and incoming Firebase messages to the Airship push relay, using the Airship
 * application context for both.
 */
package unnamed

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.UAirship
import timber.log.Timber

/** The Urban Airship push receiver: tokens and messages that the GMS service hands to its receivers. */
class AirshipMessagingService(context: Context) : AirshipManager(context), MessageListener {
    override fun onMessage(token: String) {
        Timber.d("AIRSHIP|Send GMS push token = $token")
        AirshipPushRelay.registerToken(UAirship.getApplicationContext(), token)
    }

    override fun onResult(remoteMessage: PayloadProvider) {
        Timber.d("AIRSHIP|On GMS message received")
        // A payload that is not a RemoteMessage, or whose data fails isPushMessage, becomes null
        // here and is silently dropped.
        val message = (remoteMessage.payload as? RemoteMessage).takeIf { it?.let { message -> isPushMessage(message.data) } ?: false }
        message?.also { AirshipPushRelay.handleMessage(UAirship.getApplicationContext(), it) }
    }
}
