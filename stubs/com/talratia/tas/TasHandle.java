package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * a native handle holder; handleOf gives 0 for null, as the first-commit wrappers expect.
 */
public class TasHandle {
    protected long handle;

    public long getHandle() {
        return handle;
    }

    public static long handleOf(TasHandle obj) {
        return obj == null ? 0 : obj.handle;
    }
}
