package com.talratia.tas;

/**
 * These are native declarations only. Overloads that share a name differ only by parameter types,
 * so changing a type picks a different native function or breaks linking.
 */
public final class NativeApi {
    private static native long p();
    private static native void p(long handle,NativeText params,String value);
    private static native void p(long handle, NativeText params, int value);
    private static native String i(long handle, NativeText out);
    private static native String k(long handle, NativeText out);
    private static native int p(long handle, NativeText out);
    private static native void p(long handle);

    private static native long k();
    private static native void p(long handle,NativeObject params,int value);
    private static native void p(long handle,NativeObject params,long value);
    private static native int p(long handle, NativeObject out);
    private static native long k(long handle, NativeObject out);
    private static native void k(long handle);
    private static native String o(long handle, NativeText out);
    private static native void o(long handle, NativeText in, String out_stm);
    private static native void k(long handle, NativeText in, String out_stm);
    private static native void u(long handle, NativeText in, String out_stm);
    /**
     * This is the only public method here. Every other declaration is private to this class.
     */
    public static final native int p(long handle, NativeText in, int n_out_formats, NativeObject[] out_stm, int n_out_stm, String out, int timeout);
    private static native String u(long handle, NativeText out);
}
