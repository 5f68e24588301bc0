package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * a long output parameter.
 */
public class TAS_LONG_REF {
    private long value;

    public long get_value() {
        return value;
    }

    public void set_value(long value) {
        this.value = value;
    }
}
