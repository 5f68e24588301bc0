/*
 * Logs the Airship channel id each time the SDK reports the channel as created or updated, with
 * the same message for both events.
 */
package unnamed

import timber.log.Timber

class AirshipChannelListener : com.urbanairship.channel.AirshipChannelListener {
    override fun onChannelCreated(channelId: String) {
        Timber.d("AIRSHIP|My Application Channel ID: $channelId")
    }

    override fun onChannelUpdated(channelId: String) {
        Timber.d("AIRSHIP|My Application Channel ID: $channelId")
    }
}
