/* Stand-in for Urban Airship's push message (the Airship SDK is not served by any registry). */
package com.urbanairship.push;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) { this.data = new HashMap<>(data); }

    /** True when the payload carries Airship's send id or metadata keys. */
    public boolean isAirshipPush() {
        return data.containsKey("com.urbanairship.push.PUSH_ID") || data.containsKey("com.urbanairship.metadata");
    }

    /** The second check its callers make; kept under the name they call, the real one not being known. */
    public boolean D() { return data.containsKey("a4sid"); }
}
