/* Stand-in for Urban Airship's channel listener (the Airship SDK is not served by any registry). */
package com.urbanairship.channel;

public interface AirshipChannelListener {
    void onChannelCreated(String channelId);

    void onChannelUpdated(String channelId);
}
