/* Stand-in for the Tealium library's consent preferences (not served by any registry). */
package com.tealium.internal.data;

import java.util.Set;

public final class UserConsentPreferences {
    private final String consentStatus;
    private final Set<String> consentCategories;

    public UserConsentPreferences(String consentStatus, Set<String> consentCategories) {
        this.consentStatus = consentStatus;
        this.consentCategories = consentCategories;
    }

    public String getConsentStatus() { return consentStatus; }

    public Set<String> getConsentCategories() { return consentCategories; }
}
