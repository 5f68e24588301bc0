package com.talratia.otrf.table;

import com.talratia.otrf.common.OtrfException;

/**
 * Stand-in for the vendor device-risk SDK's missing-resource error (not served by any registry).
 */
public class UndefinedResourceException extends OtrfException {

    public UndefinedResourceException(String message) {
        super(message);
    }
}
