/*
 * Pairs a request tracker with a network callback in private final fields set once by the
 * constructor.
 */
package unnamed;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.NetworkRequestCallback;

public final class RequestCallbackHolder {
    private final HttpRequestTracker tracker;
    private final NetworkRequestCallback callback;

    public RequestCallbackHolder(HttpRequestTracker tracker, NetworkRequestCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }
}
