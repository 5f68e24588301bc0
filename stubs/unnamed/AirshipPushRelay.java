/*
 * Stand-in for the Firebase integration of the Urban Airship SDK, under the name its callers use
 * (the Airship SDK is not served by any registry): the push token and the last Airship messages
 * are kept in memory, no server is reached.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;
import java.util.ArrayList;
import java.util.List;

public final class AirshipPushRelay {
    private static String token;
    private static final List<RemoteMessage> messages = new ArrayList<>();

    private AirshipPushRelay() {}

    public static synchronized void registerToken(Context context, String newToken) { token = newToken; }

    public static synchronized void handleMessage(Context context, RemoteMessage message) { messages.add(message); }

    public static synchronized String getToken() { return token; }

    public static synchronized List<RemoteMessage> getMessages() { return new ArrayList<>(messages); }
}
