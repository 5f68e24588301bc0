package com.talratia.tas;

/**
 * Native declarations shared by the wrapper classes. Overloads are told apart only by parameter
 * types, so changing a type selects a different native function.
 */
public final class NativeCore {
    /**
     * p(), k() and o() supply the initial handles for the NativeText, NativeObject and NativeRef
     * constructors.
     */
    public final static native long p();
    public final static native void p(long handle,NativeText params,String value);
    public final static native void p(long handle, NativeText params, int value);
    public final static native String i(long handle, NativeText out);
    public final static native String k(long handle, NativeText out);
    public final static native int p(long handle, NativeText out);
    /**
     * p(long), k(long) and o(long) are what NativeText, NativeObject and NativeRef call to free an
     * owned handle.
     */
    public final static native void p(long handle);

    public final static native long k();
    public final static native void p(long handle,NativeObject params,int value);
    public final static native void p(long handle,NativeObject params,long value);
    public final static native int p(long handle, NativeObject out);
    public final static native long k(long handle, NativeObject out);
    public final static native void k(long handle);


    public final static native long o();
    public final static native void p(long handle, NativeRef aRef, String value);
    public final static native String p(long handle, NativeRef out);
    public final static native void o(long handle);

    public final static native String o(long handle, NativeText out);
    public final static native void o(long handle, NativeText in, String out_stm);
    public final static native void k(long handle, NativeText in, String out_stm);
    public final static native void u(long handle, NativeText in, String out_stm);
    /**
     * TasHelper.runWithArgs calls this overload.
     */
    public final static native int p(long handle, NativeText in, long refhandle, NativeRef ref, int n_out_formats, NativeObject[] out_stm, int n_out_stm, int timeout);
    private static native int p(long handle, NativeText in, long refhandle, NativeRef ref, int n_out_formats, int timeout);
    private static native int p(long handle, NativeText in, long refhandle, NativeRef ref, int n_out_formats, long out_stm, int timeout);
    public final static native String u(long handle, NativeText out);
    public final static native int p(long tas, long result);
}
