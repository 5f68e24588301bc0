package com.talratia.tas;

public final class NativeLoadCheck {
    /**
     * Returns false instead of throwing when the native method is not linked.
     */
    public static boolean isNativeLoaded() {
        boolean loaded = false;
        try {
            // The loaded native library is expected to answer 166.
            loaded = k() == 166;
        } catch (java.lang.UnsatisfiedLinkError failure) {}
        return loaded;
    }

    private static native long k();
}
