package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.FileNotFoundException;

/**
 * Stand-in for the vendor device-risk SDK's package facts (not served by any registry): this app's
 * target SDK and a package's APK path.
 */
final class AppTargetSdk {

    private AppTargetSdk() {
    }

    static int getTargetSdk(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /** The APK path of an installed package; FileNotFoundException when it is not installed. */
    static String getApkPath(Context context, String packageName) throws FileNotFoundException {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException(packageName);
        }
    }
}
