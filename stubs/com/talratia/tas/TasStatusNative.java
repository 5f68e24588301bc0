package com.talratia.tas;

import android.content.Context;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the engine's native status and session entry points; bodies from the vendor library.
 */
final class TasStatusNative {
    static native int o(long handle, TAS_STATUS_INFO status);
    static native int o(String puid);
    static native int p(String session);
    static native int p();
    static native int k(String userId);
    static native int start(Context context, TAS_CLIENT_INFO client, int type, boolean restart, String storageFolder, int len);
    static native int initialize(Context context, TAS_CLIENT_INFO client, int flags, int type);
}
