/* Stand-in for the AppDynamics agent's request filter (the SDK is not served by any registry). */
package com.appdynamics.eumagent.runtime;

public interface NetworkRequestCallback {
    /** True when the request is to be tracked. */
    boolean onNetworkRequest(HttpRequestTracker request);
}
