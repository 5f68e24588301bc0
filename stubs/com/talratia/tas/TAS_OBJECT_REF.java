package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * a reference the engine fills with an object.
 */
public class TAS_OBJECT_REF extends TasHandle {
    private TAS_OBJECT value;

    public TAS_OBJECT get_value() {
        return value;
    }

    public void set_value(TAS_OBJECT value) {
        this.value = value;
    }
}
