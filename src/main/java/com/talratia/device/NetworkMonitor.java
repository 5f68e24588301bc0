package com.talratia.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.talratia.taz.strings.StringTable;

import java.util.EnumSet;

/**
 * Registers broadcast receivers for the event types selected by a bit mask. It forwards matching
 * broadcasts to native p(int, Intent) with the bit 1 << ordinal.
 */
public final class NetworkMonitor {
    private static enum ReceiverType {
        ApkInstall, ApkUninstall, ApkUpdate, WifiConnEstablished, CellularConnEstablished;

        /**
         * Returns null for an out-of-range ordinal instead of throwing.
         */
        public static ReceiverType fromOrdinal(int n)
        {
            if (n < 0 || n >= COUNT)
            {
                return null;
            }
            return VALUES[n];
        }

        /**
         * Declaration order fixes the mask bits: ApkInstall=1, ApkUninstall=2, ApkUpdate=4,
         * WifiConnEstablished=8, CellularConnEstablished=16. Reordering the constants changes what
         * every mask means.
         */
        private static final ReceiverType[] VALUES = ReceiverType.values();
        private static final int COUNT = VALUES.length;
    }

    private NetworkMonitor(Context context)
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        this.context = context.getApplicationContext();
        registeredTypes = EnumSet.noneOf(ReceiverType.class);

        // This thread owns the Looper that receivers run on. The handler is assigned from inside
        // it, so it stays null until the thread has started. A null scheduler makes
        // registerReceiver deliver on the main thread.
        new Thread(new Runnable()
        {
            @Override
            public final void run()
            {
                try
                {
                    Looper.prepare();
                    handler = new Handler();
                    Looper.loop();
                }
                catch (Throwable t)
                {
                    StackLogger.logDebug(StringTable.HANDLER_THREAD_ERROR.getValue());
                    t.printStackTrace();
                }
            }
        }).start();

        // One receiver per type, indexed by ordinal. The connectivity types drop the first
        // broadcast after each registration.
        receivers = new TypedReceiver[ReceiverType.COUNT];
        for (int i = 0; i < receivers.length; ++i)
        {
            if (ReceiverType.WifiConnEstablished.ordinal() == i
                    || ReceiverType.CellularConnEstablished.ordinal() == i)
            {
                receivers[i] = new SkipFirstReceiver(ReceiverType.fromOrdinal(i));
            }
            else
            {
                receivers[i] = new TypedReceiver(ReceiverType.fromOrdinal(i));
            }
        }
    }

    /**
     * Unregisters every receiver listed in registeredTypes but does not clear the set.
     */
    private void isReady()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        for (ReceiverType type : this.registeredTypes)
        {
            this.context.unregisterReceiver(this.receivers[type.ordinal()]);
        }
    }

    private void registerReceivers(int eventDefs)
    {
        StackLogger.logVerbose(StringTable.REGISTER_RECEIVERS_LOG.getValue() + eventDefs);
        try
        {
            // A mask with no known bits set registers nothing.
            EnumSet<ReceiverType> s1 = this.getLocation(eventDefs);
            if (s1.isEmpty())
            {
                return;
            }
            EnumSet<ReceiverType> s2 = EnumSet.noneOf(ReceiverType.class);
            // Only types not already registered are added, so a receiver is never registered
            // twice. For example, with ApkInstall registered, mask 3 registers only ApkUninstall.
            for (ReceiverType t : EnumSet.complementOf(this.registeredTypes))
            {
                if (s1.contains(t))
                {
                    s2.add(t);
                    // The type is marked registered before registerReceiver runs. If that call
                    // throws, the type stays marked and the error goes to native p.
                    this.registeredTypes.add(t);
                }
            }
            if (s2.isEmpty())
            {
                return;
            }
            StackLogger.logVerbose(StringTable.NEW_RECEIVER_TYPES_LOG.getValue() + s2);

            for (ReceiverType type : s2)
            {
                switch (type)
                {
                    case ApkInstall:
                        IntentFilter installFilter = new IntentFilter();
                        installFilter.addAction(StringTable.INSTALL_ACTION.getValue());
                        installFilter.addDataScheme(StringTable.APK_DATA_SCHEME.getValue());
                        // Reset before registering so that SkipFirstReceiver skips the first
                        // broadcast again after every registration. It does nothing for a plain
                        // TypedReceiver.
                        this.receivers[type.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[type.ordinal()], installFilter, null, this.handler);
                        break;
                    case ApkUninstall:
                        IntentFilter uninstallFilter = new IntentFilter();
                        uninstallFilter.addAction(StringTable.UNINSTALL_ACTION.getValue());
                        uninstallFilter.addAction(StringTable.SECOND_UNINSTALL_ACTION.getValue());
                        uninstallFilter.addDataScheme(StringTable.APK_DATA_SCHEME.getValue());
                        this.receivers[type.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[type.ordinal()], uninstallFilter, null, this.handler);
                        break;
                    case ApkUpdate:
                        IntentFilter updateFilter = new IntentFilter();
                        updateFilter.addAction(StringTable.UPDATE_ACTION.getValue());
                        updateFilter.addDataScheme(StringTable.APK_DATA_SCHEME.getValue());
                        this.receivers[type.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[type.ordinal()], updateFilter, null, this.handler);
                        break;
                    case WifiConnEstablished:
                    // Both connectivity types use the same filter. Each receiver checks the
                    // transport itself before forwarding.
                    case CellularConnEstablished:
                        IntentFilter wifiFilter = new IntentFilter();
                        wifiFilter.addAction(StringTable.CONNECTIVITY_ACTION.getValue());
                        this.receivers[type.ordinal()].reset();
                        this.context.registerReceiver(this.receivers[type.ordinal()], wifiFilter, null, this.handler);
                        break;
                }
            }
        }
        catch (Exception e)
        {
            // Failures are reported to native code and are not rethrown.
            this.p(StringTable.REGISTER_RECEIVERS_ERROR.getValue(), e.getMessage());
        }
    }

    /**
     * Bit i selects the type with ordinal i, and bits above 4 are ignored. For example, 9 (binary
     * 01001) gives {ApkInstall, WifiConnEstablished}.
     */
    private static EnumSet<ReceiverType> getLocation(int eventDefs)
    {
        EnumSet<ReceiverType> list = EnumSet.noneOf(ReceiverType.class);
        for (ReceiverType type : ReceiverType.values())
        {
            int flag = 1 << type.ordinal();
            if ((eventDefs & flag) == flag)
            {
                list.add(type);
            }
        }
        return list;
    }

    private void unregisterReceivers(int eventDefs)
    {
        StackLogger.logVerbose(StringTable.UNREGISTER_RECEIVERS_LOG.getValue() + eventDefs);
        EnumSet<ReceiverType> s1 = this.getLocation(eventDefs);
        if (s1.isEmpty())
        {
            return;
        }
        EnumSet<ReceiverType> s2 = EnumSet.noneOf(ReceiverType.class);
        // Iterates over a copy because registeredTypes is modified inside the loop.
        for (ReceiverType t : EnumSet.copyOf(this.registeredTypes))
        {
            if (s1.contains(t))
            {
                s2.add(t);
                this.registeredTypes.remove(t);
            }
        }
        if (s2.isEmpty())
        {
            return;
        }
        for (ReceiverType type : s2)
        {
            this.context.unregisterReceiver(this.receivers[type.ordinal()]);
        }
    }

    /**
     * Unregisters all listed receivers and quits the background Looper. After this, nothing runs
     * on that thread.
     */
    private void isAvailable()
    {
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        StackLogger.logVerbose(StringTable.ENTRY_MESSAGE.getValue());
        for (ReceiverType t : this.registeredTypes)
        {
            this.context.unregisterReceiver(this.receivers[t.ordinal()]);
        }
        this.handler.getLooper().quit();
    }

    private native void p(String method, String message);

    /**
     * eventIdx is always a single bit, 1 << ordinal of the receiver's type.
     */
    public native final void p(int eventIdx, Intent intent);

    public class TypedReceiver extends BroadcastReceiver
    {
        TypedReceiver(ReceiverType type)
        {
            this.type = type;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The update action is always forwarded. Any other action is dropped when the flag
            // extra is true.
            if(!intent.getAction().equals(StringTable.UPDATE_ACTION.getValue())) {
                if(intent.getBooleanExtra(StringTable.PACKAGE_FLAG_EXTRA.getValue(), false))
                    return;
            }

            StackLogger.logVerbose(intent.getAction() + StringTable.DISPATCH_LOG.getValue());
            // For example, ApkUpdate forwards 4.
            NetworkMonitor.this.p(1 << this.type.ordinal(), intent);
        }

        public void reset()
        {

        }

        protected final ReceiverType type;
    }

    public final class SkipFirstReceiver extends TypedReceiver
    {
        SkipFirstReceiver(ReceiverType type)
        {
            super(type);
        }

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            StackLogger.logVerbose(intent.getAction());
            // The first broadcast after registration is skipped.
            if (this.firstEvent)
            {
                this.firstEvent = false;
                StackLogger.logVerbose(StringTable.FIRST_EVENT_SKIPPED.getValue());
                return;
            }
            // The extra's presence alone drops the broadcast, whatever its value.
            if (intent.hasExtra(StringTable.IGNORED_EXTRA.getValue()))
            {
                StackLogger.logVerbose(StringTable.IGNORED_EXTRA_LOG.getValue());
                return;
            }
            // Without this permission the connectivity queries below cannot run, so the broadcast
            // is dropped without notice.
            if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE"))
            {
                StackLogger.logVerbose("android.permission.ACCESS_NETWORK_STATE" + StringTable.PERMISSION_MISSING.getValue());
                return;
            }
            ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(StringTable.CONNECTIVITY_SERVICE.getValue());
            if (connMgr == null)
            {
                StackLogger.logVerbose(StringTable.NO_CONNECTIVITY_MANAGER.getValue());
                return;
            }
            boolean updated = false;
            // API 29 and later read NetworkCapabilities of the active network. Older versions use
            // NetworkInfo.
            if (Build.VERSION.SDK_INT >= 29)
            {
                NetworkCapabilities networkCapabilities = connMgr.getNetworkCapabilities(connMgr.getActiveNetwork());
                if (networkCapabilities == null)
                {
                    StackLogger.logVerbose(StringTable.NO_NETWORK_CAPABILITIES.getValue());
                    return;
                }
                StackLogger.logVerbose(networkCapabilities.toString());
                // The Wi-Fi receiver forwards when the active network has Wi-Fi transport. The
                // other receiver forwards for any transport without Wi-Fi, not only cellular.
                if (this.type == ReceiverType.WifiConnEstablished && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || this.type != ReceiverType.WifiConnEstablished && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                {
                    updated = true;
                }
            } else
            {
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo == null)
                {
                    StackLogger.logVerbose(StringTable.NO_NETWORK_INFO.getValue());
                    return;
                }
                // Below API 29 the network must also report isConnected().
                if (networkInfo.isConnected() && (this.type == ReceiverType.WifiConnEstablished
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                        || this.type != ReceiverType.WifiConnEstablished
                        && networkInfo.getType() != ConnectivityManager.TYPE_WIFI))
                {
                    updated = true;
                }
            }

            if (updated)
            {
                StackLogger.logVerbose(StringTable.DISPATCH_LOG.getValue());
                // WifiConnEstablished forwards 8, CellularConnEstablished forwards 16.
                NetworkMonitor.this.p(1 << this.type.ordinal(), intent);
            }
        }

        @Override
        public final void reset()
        {
            firstEvent = true;
        }

        private boolean firstEvent = true;
    }

    private Context context;
    private TypedReceiver receivers[];
    private EnumSet<ReceiverType> registeredTypes;
    private Handler handler;

}
