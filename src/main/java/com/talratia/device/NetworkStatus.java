/*
 * Reports whether the device is roaming and whether it has a mobile data connection. Below API 29
 * it uses the deprecated per-type network info, and from API 29 on it uses the active network's
 * capabilities. Both checks return false when the connectivity service is absent, the
 * network-state permission is missing, or any call throws, so false means "not known to be" rather
 * than "known not to be".
 */
package com.talratia.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import com.talratia.taz.strings.StringTable;

public final class NetworkStatus extends StatusBase{

	private static boolean isRoaming(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(StringTable.literal82.getValue());

        if (cm == null) {
            return false;
        }

        try {
            if (!PermissionChecker.hasPermission(mContext, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }

            // Below API 29 the mobile network is queried by type, whichever network is active.
            if (Build.VERSION.SDK_INT < 29) {
                //noinspection deprecation
                NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (nInfo == null) {
                    return false;
                }

                //noinspection deprecation
                return nInfo.isRoaming();
            } else {
                NetworkCapabilities capabilities =
                        cm.getNetworkCapabilities(cm.getActiveNetwork());

                // Roaming is the lack of the not-roaming capability on the active network,
                // whatever its transport; no active network or no capabilities gives false.
                return capabilities != null && !capabilities.hasCapability(
                        NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
                );
            }
        } catch (Exception exception) {
            StackLogger.logVerbose(StringTable.literal212.getValue() + exception.getMessage());
            return false;
        }
    }

    private static boolean isConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(StringTable.literal82.getValue());

        if (cm == null) {
            return false;
        }

        try {
            if (!PermissionChecker.hasPermission(mContext, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }

            if (Build.VERSION.SDK_INT < 29) {
                //noinspection deprecation
                NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (nInfo == null) {
                    return false;
                }

                //noinspection deprecation
                return nInfo.isConnected();
            } else {
                NetworkCapabilities capabilities =
                        cm.getNetworkCapabilities(cm.getActiveNetwork());

                // True only when the active network carries cellular transport, so a device on
                // Wi-Fi with mobile data also up still gets false here.
                return capabilities != null && capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                );
            }
        } catch (Exception exception) {
            StackLogger.logVerbose(StringTable.literal211.getValue() + exception.getMessage());
            return false;
        }
    }
}
