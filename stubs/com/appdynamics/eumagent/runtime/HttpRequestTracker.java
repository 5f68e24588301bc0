/* Stand-in for the AppDynamics agent's tracked HTTP request (the SDK is not served by any registry). */
package com.appdynamics.eumagent.runtime;

import java.net.URL;

public interface HttpRequestTracker {
    URL getURL();
}
