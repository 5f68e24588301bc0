package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * risk-analysis status the engine fills in.
 */
public class TAS_STATUS_INFO extends TasHandle {
    public static long handleOf(TAS_STATUS_INFO obj) {
        return TasHandle.handleOf(obj);
    }
}
