/*
 * Adapts a Firebase RemoteMessage to PayloadProvider: payload returns the message itself, and data
 * returns its data map.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage

class RemoteMessageWrapper(private val remoteMessage: RemoteMessage) : PayloadProvider {

    override val payload: Any
        get() = remoteMessage

    override val data: MutableMap<String, String>
        get() = remoteMessage.data
}
