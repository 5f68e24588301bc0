package com.talratia.tas;

/**
 * Stand-in for the vendor TAS SDK (not served by any registry; Java face of its native library):
 * the callback map the engine calls back through, registered before start.
 */
public class TasCallbacks {
    private static java.util.Map<Integer, Object> callbacks;

    public static void setCallbacks(java.util.Map<Integer, Object> map) {
        callbacks = map;
    }
}
