package com.talratia.tas;

/**
 * Stand-in for the vendor TAS runtime state (not served by any registry; part of a native
 * library's Java face): whether the TAS engine was started.
 */
public final class atasImpl {

    private static volatile boolean started;

    private atasImpl() {
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setStarted(boolean value) {
        started = value;
    }
}
