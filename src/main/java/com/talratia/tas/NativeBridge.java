package com.talratia.tas;

public final class NativeBridge {

    /**
     * This is a declaration only. The body comes from the loaded native library.
     */
    static native int p(
        Object target,
        boolean flag
        );
}
