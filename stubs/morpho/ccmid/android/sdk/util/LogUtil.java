package morpho.ccmid.android.sdk.util;

import android.util.Log;

/**
 * Stand-in for the vendor SDK's logger (not served by any registry): Android log at the given
 * priority, with the throwable's stack trace when one is given.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? message : message + "\n" + Log.getStackTraceString(throwable));
    }
}
