package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * an object the native engine owns (a risk-analysis session).
 */
public class TAS_OBJECT extends TasHandle {
    public TAS_OBJECT(long handle) {
        this.handle = handle;
    }
}
