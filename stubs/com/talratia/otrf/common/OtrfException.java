package com.talratia.otrf.common;

/**
 * Stand-in for the vendor device-risk SDK's checked exception (not served by any registry).
 */
public class OtrfException extends Exception {

    public OtrfException(String message) {
        super(message);
    }

    public OtrfException(String message, Throwable cause) {
        super(message, cause);
    }
}
