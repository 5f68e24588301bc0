/*
 * Decides whether the app holds a given permission, choosing the method by the app's target SDK.
 * From target 23 on, a Context method looked up by name is asked directly. Below that, the
 * standard pid/uid check must pass first and then an app-ops check. Only hasPermission is
 * reachable from other classes; the rest are its steps.
 */
package com.talratia.device;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import com.talratia.taz.strings.StringTable;

/**
 * Helper methods for checking Android permissions, by reflection for apps
 * targeting API 23 or later, and with an app-ops check below that.
 */
public final class PermissionChecker extends StatusBase{
    private static boolean checkPermissionReflective(Context mContext, String permission)
    {
        try {
            Method method = Context.class.getMethod(StringTable.literal130.getValue(), String.class);
            Integer retval = (Integer) method.invoke(mContext, permission);

            // The Integer result is unboxed and compared with PERMISSION_GRANTED; when the
            // reflective lookup or call fails, the permission counts as granted.
            return retval == PackageManager.PERMISSION_GRANTED;
        } catch (NoSuchMethodException |
                IllegalArgumentException |
                IllegalAccessException |
                InvocationTargetException e) {
            return true;
        }
    }

    private static boolean checkAppOps(Context mContext, String permission) {
        // Zero is AppOpsManager.MODE_ALLOWED, so any reflective failure below leaves the op
        // counted as allowed.
        Integer retval = Integer.valueOf(0);

        try {
            Method opString = AppOpsManager.class.getMethod(StringTable.literal57.getValue(), String.class);
            String op = (String) opString.invoke(null, permission);
            String sop = (String) Context.class.getField(StringTable.literal127.getValue()).get(null);
            Method getAppOps = Context.class.getMethod(StringTable.literal128.getValue(), String.class);
            AppOpsManager appOps = (AppOpsManager) getAppOps.invoke(mContext, sop);
            Method checkOp = AppOpsManager.class.getMethod(StringTable.literal129.getValue(), String.class, String.class);
            retval = (Integer) checkOp.invoke(appOps, op, mContext.getPackageName());

        } catch (
                NoSuchMethodException |
                IllegalAccessException |
                InvocationTargetException |
                NoSuchFieldException e) {
            /*
             * retval initialized as zero
             */
        }

        // Only mode zero counts as allowed; ignored, errored or default modes give false.
        return retval == 0;
    }

    public static boolean hasPermission(Context mContext, String permission) {
        // A target read as 0 after a package lookup failure falls through to the pre-23 path.
        if (getTargetSdkVersion(mContext) >= 23)
            return checkPermissionReflective(mContext, permission);

        boolean isGranted = mContext.checkPermission(
                permission,
                android.os.Process.myPid(),
                android.os.Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED;

        if (getTargetSdkVersion(mContext) < 23) {
            if (!isGranted) {
                return false;
            }

            // A granted pid/uid check is then narrowed by the app-op, which can still be switched
            // off for apps below target 23.
            isGranted = checkAppOps(mContext, permission);
        }

        return isGranted;
    }

    private static int getTargetSdkVersion(Context mContext) {
        int targetSdk = 0;

        try {
            targetSdk = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException exception) {
            /*
             * targetSdk initialized as zero
             */
        }

        return targetSdk;
    }
}
