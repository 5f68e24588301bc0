/* Stand-in for a Tealium library listener (not served by any registry). */
package com.tealium.internal.listeners;

public interface NewSessionListener {
    void onNewSession(String sessionId);
}
