package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Stand-in for the vendor device-risk SDK's permission check (not served by any registry): whether
 * this process holds a permission.
 */
final class PermissionChecker {

    private PermissionChecker() {
    }

    static boolean checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean hasPermission(Context context, String permission) {
        return checkPermission(context, permission);
    }

    static boolean checkPermissionState(Context context, String permission) {
        return checkPermission(context, permission);
    }

    static boolean isPermissionGranted(Context context, String permission) {
        return checkPermission(context, permission);
    }
}
