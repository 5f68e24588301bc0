/* Stand-in for a Tealium library listener (not served by any registry). */
package com.tealium.internal.listeners;

import com.tealium.internal.data.UserConsentPreferences;

public interface UserConsentPreferencesUpdateListener {
    void onUserConsentPreferencesUpdate(UserConsentPreferences preferences);
}
