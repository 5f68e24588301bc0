package com.talratia.tas;

final class TasHelper {

    public static int getStatusCode(TasHandle aTasHandle) {
        return NativeCore.p(TasHandle.handleOf(aTasHandle),0);
    }

    /**
     * A null in or ref reaches native code as handle 0, together with the null wrapper. The native
     * call takes the length of out_stm as its count and has no bit flag, so bitFlag is not passed.
     */
    public static int runWithArgs(NativeText in, NativeRef ref, int n_out_formats, NativeObject[] out_stm, int timeout,int bitFlag) {
        return NativeCore.p(NativeText.handleOf(in), in, NativeRef.handleOf(ref), ref, n_out_formats,out_stm,out_stm == null ? 0 : out_stm.length, timeout);
    }
}
