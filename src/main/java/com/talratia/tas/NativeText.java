package com.talratia.tas;

/**
 * Wrapper over a native text handle. owned decides whether release frees the native side.
 */
public final class NativeText {

    private transient long handle;
    protected transient boolean owned = true;

    private NativeText(long handle) {
        this.handle = handle;
    }

    public NativeText() {
        this(NativeCore.p());
    }

    /**
     * A null wrapper yields handle 0.
     */
    protected static long handleOf(NativeText obj) {
        if (obj == null) return 0;
        return obj.handle;
    }

    private void setInt(int v) {
        NativeCore.p(handle, this, v);
    }

    private int getInt() {
        return NativeCore.p(handle, this);
    }

    public final void setString(String v) {
        NativeCore.p(handle, this, v);
    }

    public final void setFourthString(String v) {
        NativeCore.u(handle, this, v);
    }

    public final void setThirdString(String v) {
        NativeCore.o(handle, this, v);
    }

    public final void setSecondString(String v) {
        NativeCore.k(handle, this, v);
    }

    private String getString() {
        return NativeCore.k(handle, this);
    }

    private String getFourthString() {
        return NativeCore.u(handle, this);
    }

    private String getFirstString() {
        return NativeCore.i(handle, this);
    }

    private String getThirdString() {
        return NativeCore.o(handle, this);
    }

    /**
     * Frees at most once through NativeCore.p(long), and only while owned. The handle is cleared
     * either way, so repeated calls do nothing.
     */
    private synchronized void release() {
        if (handle != 0) {
            if (owned) {
                owned = false;
                NativeCore.p(handle);
            }
            handle = 0;
        }
    }

    /**
     * This is the only caller of release, so native memory is freed only when the wrapper is
     * garbage collected.
     */
    @Override
    protected final void finalize() {
        release();
    }
}
