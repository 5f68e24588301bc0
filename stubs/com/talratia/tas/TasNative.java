package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the engine's native entry points; the bodies come from the vendor library once loaded.
 */
final class TasNative {
    static native int f(long handle, TAS_VERSION_INFO info);
    static native int k(byte[] content, long[] contentSize);
    static native int k(long handle, String value);
    static native int m(long handle);
    static native int p(long handle, String evalName, long context, int minRaStatus);
}
