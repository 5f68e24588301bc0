package com.talratia.otrf.device;

import android.content.Context;

/**
 * Stand-in for the vendor device-risk SDK's runtime permission gate (not served by any registry).
 */
final class PermissionGate {

    private PermissionGate() {
    }

    static boolean isGranted(Context context, String permission) {
        return PermissionChecker.checkPermission(context, permission);
    }

    static boolean isAllowed(Context context, String permission) {
        return isGranted(context, permission);
    }
}
