package com.talratia.device;

import android.content.Context;
import com.talratia.taz.strings.StringTable;

import java.lang.reflect.Method;

public final class LocationSourceFactory {

    /**
     * Picks the location provider: the reflective one when the availability check
     * looked up by reflection returns 0, otherwise the fallback implementation.
     *
     * @param context passed to the check and to the provider
     * @return LocationProvider implementation
     */
    private static LocationProvider createProvider(Context context) {
        LocationProvider result = null;
        boolean available = false;

        // Look up and call the availability check by reflection
        try {
			// A throw anywhere from lookup to cast below, such as a null or non-Integer result, is
			// caught and leaves available false, so the fallback provider is used.
			Class<?> checkerClass = Class.forName(StringTable.literal37.getValue());
			Method availabilityCheck = checkerClass.getMethod(StringTable.literal47.getValue(), Context.class);
			Object res = availabilityCheck.invoke(null, context);
			int intRes = (Integer) res;
			if (intRes == 0){
				available = true;
			}
		} catch (Exception e) {
			StackLogger.logVerbose(e.toString());
		}

        if (available) {
            // If the reflective provider's constructor throws, result stays null and the fallback
            // below still applies.
            try {
                result = new ReflectiveLocationProvider(context);
                StackLogger.logVerbose(StringTable.literal194.getValue());
            } catch (Exception e) {
                StackLogger.logVerbose(e.toString());
            }
        }

        // Fall back when the reflective provider was not created
        if (result == null) {
            StackLogger.logVerbose(StringTable.literal195.getValue());
            result = new LocationFetcher(context);
        }

        // Never null: both branches end with an assigned provider.
        return result;
    }

}
