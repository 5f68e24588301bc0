/* Stand-in for the AppDynamics agent's logger (the SDK is not served by any registry). */
package com.appdynamics.eumagent.runtime.logging;

import android.util.Log;

public final class ADLog {
    private ADLog() {}

    public static void logInfo(String message) { Log.i("AppDynamics", message); }
}
