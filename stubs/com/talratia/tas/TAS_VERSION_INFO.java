package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * version information the engine fills in.
 */
public class TAS_VERSION_INFO extends TasHandle {
    /** Filled in by the engine. */
    public Integer major;
    public Integer minor;
    public Integer build;
    public Integer confVersion;

    public static long handleOf(TAS_VERSION_INFO obj) {
        return TasHandle.handleOf(obj);
    }
}
