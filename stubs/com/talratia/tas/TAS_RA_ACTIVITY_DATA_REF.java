package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * a reference to activity data.
 */
public class TAS_RA_ACTIVITY_DATA_REF extends TasHandle {
    private TAS_RA_ACTIVITY_DATA value;

    public TAS_RA_ACTIVITY_DATA get_value() {
        return value;
    }

    public void set_value(TAS_RA_ACTIVITY_DATA value) {
        this.value = value;
    }
}
