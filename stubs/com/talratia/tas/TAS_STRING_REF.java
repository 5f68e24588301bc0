package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * a string output parameter.
 */
public class TAS_STRING_REF {
    private String value;

    public String get_value() {
        return value;
    }

    public void set_value(String value) {
        this.value = value;
    }
}
