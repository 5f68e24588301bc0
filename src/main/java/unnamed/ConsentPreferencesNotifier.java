/*
 * Dispatcher that hands one fixed consent-preferences object to each update listener it notifies.
 * The superclass is given the listener class, and notifyListener forwards the stored preferences
 * to whichever listener it receives.
 */
package unnamed;

import com.tealium.internal.data.UserConsentPreferences;
import com.tealium.internal.listeners.UserConsentPreferencesUpdateListener;

/**
 * Implementation of {@link ListenerDispatcher} for {@link UserConsentPreferencesUpdateListener}s.
 */
public class ConsentPreferencesNotifier extends ListenerDispatcher<UserConsentPreferencesUpdateListener> {
    private final UserConsentPreferences preferences;

    public ConsentPreferencesNotifier(UserConsentPreferences preferences) {
        super(UserConsentPreferencesUpdateListener.class);
        // Null preferences are rejected here, so the final field is never null when notifyListener
        // passes it on.
        if (preferences == null) {
            throw new IllegalArgumentException();
        }
        this.preferences = preferences;
    }

    @Override
    public void notifyListener(UserConsentPreferencesUpdateListener listener) {
        listener.onUserConsentPreferencesUpdate(preferences);
    }
}
