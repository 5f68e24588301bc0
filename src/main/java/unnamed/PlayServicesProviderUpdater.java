/*
 * Asks Google Play services to install or update the security provider and maps the outcome to a
 * code: 0 on success, 1 for a repairable error, and 2 when Play services are unavailable.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

class PlayServicesProviderUpdater {
    static int installSecurityProvider(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
            return 0;
        } catch (GooglePlayServicesRepairableException e) {
            return 1;
        } catch (GooglePlayServicesNotAvailableException e) {
            return 2;
        }
    }
}
