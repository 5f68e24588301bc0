package com.talratia.tas;

public final class NativeRef {

    private transient long handle;

    protected transient boolean owned = true;

    private NativeRef(long handle) {
        this.handle = handle;
    }

    public NativeRef() {
        this(NativeCore.o());
    }

    private void setString(String v) {
        NativeCore.p(handle, this, v);
    }

    private String getString() {
        return NativeCore.p(handle, this);
    }

    /**
     * Same rule as NativeText, but freeing through NativeCore.o(long).
     */
    private synchronized void release() {
        if (handle != 0) {
            if (owned) {
                owned = false;
                NativeCore.o(handle);
            }
            handle = 0;
        }
    }

    /**
     * A null wrapper yields handle 0.
     */
    protected static long handleOf(NativeRef obj) {
        if (obj == null) return 0;
        return obj.handle;
    }

    @Override
    protected final void finalize() {
        release();
    }
}
