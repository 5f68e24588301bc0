package com.talratia.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.talratia.taz.core.ReceiverInfo;
import com.talratia.taz.core.ReceiverLister;
import com.talratia.taz.strings.StringTable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PackageScanner extends StatusBase
{
    /**
     * Returns null, not an empty array, when no receivers match.
     */
    private static ReceiverInfo[] getPackageArray(Context context)
    {
        ArrayList<ReceiverInfo> listOptions =
                ReceiverLister.queryReceivers(context, StringTable.RECEIVER_QUERY.getValue());
        int packageSize = listOptions.size();
        ReceiverInfo[] packageArray = null;
        if (packageSize > 0)
        {
            packageArray = new ReceiverInfo[packageSize];
            listOptions.toArray(packageArray);
        }
        return packageArray;
    }

    private static String[] getInstalledPackageNames(Context context)
    {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>(packages.size());
        for (PackageInfo packageInfo : packages)
        {
            packageNames.add(packageInfo.packageName);
        }
        return packageNames.toArray(new String[packageNames.size()]);
    }

    /**
     * Always false at API 26 and later. Below that, any positive value counts, and a missing
     * setting reads as 0.
     */
    private static boolean isSecureSettingEnabled(Context context)
    {
        if (Build.VERSION.SDK_INT >= 26)
            return false;

        boolean res = false;
        int on = Settings.Secure.getInt(context.getContentResolver(),
                StringTable.SECURE_SETTING_KEY.getValue(), 0);
        if (on > 0)
        {
            res = true;
        }
        return res;
    }

    /**
     * Returns an empty array for a null context or on any failure; failures are logged. The filter
     * drops every package whose flags include FLAG_SYSTEM.
     */
    private static String[] listPackageNames(Context context, boolean filterSystemPackages)
    {
        String[] stringArray = new String[0];

        if (context == null)
        {
            return stringArray;
        }

        try
        {
            PackageManager packageManager = context.getPackageManager();
            List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
            List<String> packageNames = new ArrayList<>(packageList.size());
            for (PackageInfo packageInfo : packageList)
            {
                if (filterSystemPackages)
                {
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)
                    {
                        packageNames.add(packageInfo.packageName);
                    }
                }
                else
                {
                    packageNames.add(packageInfo.packageName);
                }
            }
            stringArray = packageNames.toArray(new String[packageNames.size()]);
        }
        catch (Exception e)
        {
            StackLogger.logVerbose(StringTable.PACKAGE_ERROR_PREFIX.getValue() + e.getMessage());
        }

        return stringArray;
    }

    /**
     * Returns 0 when an argument is null, the package is not found, or the APK file's time cannot
     * be read. File.lastModified also gives 0 for a missing file.
     */
    private static long getApkModifiedTime(Context context, String packageName)
    {
        long modifiedTime = 0;
        if (context != null && packageName != null)
        {
            try
            {
                PackageManager packageManager = context.getPackageManager();
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(packageName, 0);
                String apkFile = applicationInfo.sourceDir;
                File file = new File(apkFile);
                modifiedTime = file.lastModified();
            }
            catch (Exception e)
            {
                StackLogger.logVerbose(StringTable.PACKAGE_ERROR_PREFIX.getValue() + e.getMessage());
            }
        }
        return modifiedTime;
    }

    PackageScanner()
    {
    }
}
