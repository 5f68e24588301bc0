/*
 * Reads the channel ID of the shared Airship instance, which may be null.
 */
package unnamed

import com.urbanairship.UAirship

class Storage {
    fun getChannelId(): String? {
        val channelId = UAirship.shared().channel.id

        return channelId
    }
}
