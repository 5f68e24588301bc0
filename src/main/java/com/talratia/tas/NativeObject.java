package com.talratia.tas;

/**
 * Wrapper over a native object handle. A handle of 0 means there is nothing to free or use.
 */
public final class NativeObject {
    private transient long handle;
    protected transient boolean owned = true;

    private NativeObject(long handle) {
        this.handle = handle;
    }

    public NativeObject() {
        this(NativeCore.k());
    }

    private static long handleOf(NativeObject obj) {
        if (obj == null) return 0;
        return obj.handle;
    }

    private int getInt() {
        return NativeCore.p(handle, this);
    }

    private TAS_OBJECT getObject() {
        long ptr = NativeCore.k(handle, this);
        return new TAS_OBJECT(ptr);
    }

    /**
     * Frees the native side at most once, and only while this wrapper owns it. The handle is
     * cleared either way, so later calls do nothing.
     */
    private synchronized void release() {
        if (handle != 0) {
            if (owned) {
                owned = false;
                NativeCore.k(handle);
            }
            handle = 0;
        }
    }

    /**
     * Native memory is freed only when this wrapper is garbage collected, since release is
     * private.
     */
    @Override
    protected final void finalize() {
        release();
    }

    public final void setInt(int v) {
        NativeCore.p(handle, this, v);
    }

    public final void setObject(TAS_OBJECT item) {
        NativeCore.p(handle, this, item.getHandle());
    }
}
