/*
 * Stand-in for Urban Airship's Autopilot (the Airship SDK is not served by any registry): the
 * app's subclass gives the config and is told when the (stand-in) Airship instance is ready.
 */
package com.urbanairship;

import android.content.Context;

public abstract class Autopilot {
    public Autopilot() {}

    public AirshipConfigOptions createAirshipConfigOptions(Context context) { return null; }

    public void onAirshipReady(UAirship airship) {}
}
