/*
 * Thin wrappers over the GoogleApiAvailability singleton: one returns the Play services status
 * code for a context, the other tells whether an error code is user-resolvable.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class PlayServicesUtils {
    public static int getPlayServicesAvailability(final Context context) {
        return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
    }

    public static boolean isResolvableError(final int error) {
        return GoogleApiAvailability.getInstance().isUserResolvableError(error);
    }
}
