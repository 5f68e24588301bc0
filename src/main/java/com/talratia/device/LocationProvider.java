package com.talratia.device;

import android.location.Location;

/**
 * Source of a device location.
 */
public interface LocationProvider {
    /**
     * @return The location or {@code null}.
     * @throws InterruptedException if interrupted while waiting.
     */
    Location getLocation(int timeoutMs) throws InterruptedException;

    /**
     * LocationSourceFactory chooses between ReflectiveLocationProvider and LocationFetcher as
     * implementations.
     */
    boolean isReady();

    boolean isAvailable();
}
