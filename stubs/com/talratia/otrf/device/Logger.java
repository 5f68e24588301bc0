package com.talratia.otrf.device;

import android.util.Log;

/**
 * Stand-in for the vendor device-risk SDK's logger (not served by any registry): debug log lines.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Log.d("otrf", String.valueOf(message));
    }
}
