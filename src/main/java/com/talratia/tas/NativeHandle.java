package com.talratia.tas;

public final class NativeHandle {
    private transient long handle;

    protected NativeHandle() {
        this.handle = 0;
    }

    private NativeHandle(long handle) {
        this.handle = handle;
    }

    /**
     * A null wrapper maps to 0, the same value the default constructor stores.
     */
    private static long handleOf(NativeHandle obj) {
        if (obj == null) return 0;
        return obj.handle;
    }
}
