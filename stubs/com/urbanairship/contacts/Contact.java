/* Stand-in for Urban Airship's contact (the Airship SDK is not served by any registry). */
package com.urbanairship.contacts;

public class Contact {
    private String namedUserId;

    /** Names the user; kept under the name its callers use, the real setter not being known. */
    public void o(String namedUserId) { this.namedUserId = namedUserId; }
}
