package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.talratia.taz.strings.StringTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Gets a location from LocationManager. It first tries recent cached fixes, then waits for a
 * single-update request started by isAvailable().
 */
public final class LocationFetcher implements LocationProvider
{
    private final class UpdateListener implements LocationListener
    {
        private UpdateListener()
        {
        }

        @Override
        public final void onLocationChanged(Location location)
        {
            StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
            lock.lock();
            lastLocation = location;
            locationFound = true;
            condition.signalAll();
            removeUpdates();
            lock.unlock();
        }

        @Override
        public final void onProviderDisabled(String provider)
        {
        }

        @Override
        public final void onProviderEnabled(String provider)
        {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras)
        {
        }
    }

    LocationFetcher(Context context)
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        this.locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = new UpdateListener();
        this.context = context;
    }

    /**
     * Collects last-known fixes from allowed providers that are at most timeoutMillis old (600,000
     * ms). Returns null if there are none or a provider call throws.
     */
    private Location findRecentLocation()
    {
        ArrayList<Location> locations = new ArrayList<>();
        List<String> providers = this.locationManager.getAllProviders();
        try
        {
            for (final String provider : providers)
            {
                if (isProviderAllowed(provider))
                {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null)
                    {
                        // A fix time in the future gives a negative difference and is accepted.
                        long timeDiff =
                                Calendar.getInstance().getTimeInMillis() - location.getTime();
                        if (timeDiff <= this.timeoutMillis)
                        {
                            locations.add(location);
                        }
                    }
                }
            }

            if (!locations.isEmpty())
            {
                // Sorts ascending by time, so the last element is the most recent qualifying fix.
                Collections.sort(locations, new Comparator()
                {
                    @Override
                    public final int compare(Object obj1, Object obj2)
                    {
                        Location l1 = (Location)obj1;
                        Location l2 = (Location)obj2;
                        if (l1.getTime() > l2.getTime())
                        {
                            return 1;
                        }
                        else if (l1.getTime() == l2.getTime())
                        {
                            return 0;
                        }
                        else
                        {
                            return -1;
                        }
                    }
                });
                return locations.get(locations.size() - 1);
            }
        }
        catch (IllegalArgumentException e)
        {
            StackLogger.logDebug(e.getMessage());
        }
        catch (SecurityException e)
        {
            StackLogger.logDebug(e.getMessage());
        }

        return null;
    }

    /**
     * Requests one update from each enabled, allowed provider. Returns true even when no provider
     * qualified.
     */
    private boolean requestUpdates()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        try
        {
            List<String> providerList = this.locationManager.getProviders(true);
            for (final String provider : providerList)
            {
                if (isProviderAllowed(provider))
                {
                    // Updates arrive on the main Looper, which is why getLocation refuses to wait
                    // on the main thread.
                    this.locationManager.requestSingleUpdate(provider, this.listener,
                            Looper.getMainLooper());
                }
            }
            return true;
        }
        catch (IllegalArgumentException e)
        {
            StackLogger.logDebug(e.getMessage());
        }
        catch (SecurityException e)
        {
            StackLogger.logDebug(e.getMessage());
        }
        StackLogger.logDebug(StringTable.REQUEST_UPDATES_FAILED.getValue());
        return false;
    }

    private boolean removeUpdates()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        try
        {
            this.locationManager.removeUpdates(this.listener);
            return true;
        }
        catch (IllegalArgumentException e)
        {
            StackLogger.logVerbose(e.getMessage());
        }
        return false;
    }

    /**
     * Cancels any pending update request; always returns true.
     */
    @Override
    public final boolean isReady()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        this.lock.lock();
        this.removeUpdates();
        this.lock.unlock();
        return true;
    }

    /**
     * Clears the previous result before requesting, so getLocation cannot return a stale fix.
     * Holding the lock keeps the listener from running in between.
     */
    @Override
    public final boolean isAvailable()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        this.lock.lock();
        this.lastLocation = null;
        this.locationFound = false;

        boolean res = this.requestUpdates();

        this.lock.unlock();
        return res;
    }

    /**
     * The parameter shadows the field. The 10-minute field applies only to the cached-fix age
     * check.
     */
    @Override
    public final Location getLocation(int timeoutMillis) throws InterruptedException
    {
        boolean timedOut = false;
        Location location = this.findRecentLocation();
        if (location != null)
        {
            return location;
        }

        this.lock.lock();
        try
        {
            // The loop re-checks locationFound after each wake. Each await starts the full timeout
            // again.
            while (true)
            {
                if (this.locationFound)
                {
                    break;
                }
                // Waiting here would block the thread that delivers the update, so this returns
                // null at once.
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                {
                    timedOut = true;
                    StackLogger.logVerbose(StringTable.MAIN_THREAD_WAIT.getValue());
                    break;
                }
                if (!this.condition.await(timeoutMillis, TimeUnit.MILLISECONDS))
                {
                    timedOut = true;
                    StackLogger.logVerbose(StringTable.WAIT_TIMEOUT.getValue());
                    break;
                }
            }
        }
        finally
        {
            this.lock.unlock();
        }
        if (!timedOut && this.locationFound)
        {
            return this.lastLocation;
        }
        return null;
    }

    /**
     * GPS and passive need LOCATION_PERMISSION. The network provider accepts either permission.
     */
    private boolean isProviderAllowed(String provider)
    {
        return provider.equals(LocationManager.GPS_PROVIDER) && PermissionChecker
                .hasPermission(context, StringTable.LOCATION_PERMISSION.getValue())
                || provider.equals(LocationManager.PASSIVE_PROVIDER) && PermissionChecker
                .hasPermission(context, StringTable.LOCATION_PERMISSION.getValue())
                || provider.equals(LocationManager.NETWORK_PROVIDER) && (PermissionChecker
                .hasPermission(context, StringTable.LOCATION_PERMISSION.getValue()) || PermissionChecker
                .hasPermission(context, StringTable.NETWORK_LOCATION_PERMISSION.getValue()));
    }

    private Context context;
    private volatile boolean locationFound = false;
    private volatile Location lastLocation = null;
    private UpdateListener listener = null;
    private LocationManager locationManager = null;
    /**
     * 10 * 60 * 1000 = 600,000 ms.
     */
    private final int timeoutMillis = 10 * 60 * 1000; // 10 minutes
    private final Lock lock = new ReentrantLock();
    private final Condition condition = this.lock.newCondition();
}
