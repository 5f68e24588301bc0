package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the SDK's initialise entry point (flags, start type).
 */
public final class atas {
    private atas() {
    }

    public static int a(android.content.Context context, TAS_CLIENT_INFO client, int flags, int type) {
        // Without the vendor library nothing starts: the call answers "not started".
        if (!NativeLoadCheck.isNativeLoaded()) {
            return -7;
        }
        int ret = TasStatusNative.initialize(context, client, flags, type);
        if (ret == 0) {
            atasImpl.setStarted(true);
        }
        return ret;
    }
}
