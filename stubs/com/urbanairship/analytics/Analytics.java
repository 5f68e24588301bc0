/* Stand-in for Urban Airship's analytics (the Airship SDK is not served by any registry). */
package com.urbanairship.analytics;

public class Analytics {
    private String screen;

    public void trackScreen(String screen) { this.screen = screen; }
}
