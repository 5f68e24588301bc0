/* Stand-in for the AppDynamics agent's session frame (the SDK is not served by any registry). */
package com.appdynamics.eumagent.runtime;

public class SessionFrame {
    private final String name;
    private boolean ended;

    SessionFrame(String name) { this.name = name; }

    public void end() { ended = true; }
}
