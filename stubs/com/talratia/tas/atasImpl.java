package com.talratia.tas;

/**
 * Stand-in for the vendor TAS runtime state (not served by any registry; part of a native
 * library's Java face): whether the TAS engine was started.
 */
public final class atasImpl {

    private static volatile boolean started;

    private atasImpl() {
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setStarted(boolean value) {
        started = value;
    }

    /**
     * Starts the engine through the vendor library; without it nothing starts ("not started").
     */
    public static int TasStartImpl(android.content.Context context, TAS_CLIENT_INFO client, int type, boolean restart,
                                   java.util.Map<Integer, Object> callbacks, String storageFolder, int len) {
        if (!NativeLoadCheck.isNativeLoaded()) {
            return -7;
        }
        int ret = TasStatusNative.start(context, client, type, restart, storageFolder, len);
        if (ret == 0) {
            started = true;
        }
        return ret;
    }
}
