package com.talratia.otrf.values;

import android.content.Context;
import android.telephony.TelephonyManager;

final class TelephonyProvider extends ValueProvider {

    public TelephonyProvider(Context ctx) {
		super(ctx);
	}

	/**
     * Retrieves the telephony manager service
     */
    @Override
    public final synchronized Object lookup(String name) {
    	// The name is ignored; this always returns the system TelephonyManager, which is null when
    	// the service is unavailable.
    	Object telManager = this.context.getSystemService(Context.TELEPHONY_SERVICE);
        return (TelephonyManager) telManager;
    }
}
