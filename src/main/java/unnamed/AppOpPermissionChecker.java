package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

/**
 * Combines the runtime permission check with the permission's app op, so a permission whose app op
 * is disallowed is not reported as granted.
 */
public final class AppOpPermissionChecker {
    /**
     * Checks whether a particular permission has been granted for a package and whether this
     * app op is allowed.
     *
     * @param context     Context for accessing resources.
     * @param permission  The permission to check.
     * @param pid         The process id for which you want to check the permission.
     * @param uid         The user id for which you want to check the permission.
     * @param packageName The package name for which you want to check the
     *                    permission.
     * @return {@link PackageManager#PERMISSION_GRANTED}, {@link PackageManager#PERMISSION_DENIED},
     *         or -2 when the permission is granted but its app op is not allowed.
     */
    public static int checkPermission(Context context, String permission,
            int pid, int uid, String packageName) {
        // A plain denial ends here. The app op is consulted only for permissions the context
        // reports as granted.
        if (context.checkPermission(permission, pid, uid)
                == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op = AppOpsManagerCompat.permissionToOp(permission);
        // Permissions with no matching app op are decided by the permission check alone.
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        } else if (packageName == null) {
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageNames == null || packageNames.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packageNames[0];
        }

        int mode;
        // The app's own uid and package go through checkOrNoteProxyOp. Any other package goes
        // through noteProxyOpNoThrow.
        if (Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), packageName)) {
            mode = AppOpsManagerCompat.checkOrNoteProxyOp(context, uid, op, packageName);
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
        }
        // Any mode other than MODE_ALLOWED gives -2, which is distinct from PERMISSION_DENIED
        // (-1).
        if (mode != AppOpsManager.MODE_ALLOWED) {
            // Denied by the app op
            return -2;
        }
        return PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * Version of {@link #checkPermission(Context, String, int, int, String)}
     * that automatically retrieves the current pid and uid, and assigns
     * the permission to the calling application's package.
     *
     * @param context    Context for accessing resources.
     * @param permission The permission to check.
     * @return Whether the permission is granted.
     * @see android.content.pm.PackageManager#PERMISSION_GRANTED
     */
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermission(context, permission, Process.myPid(), Process.myUid(), context.getPackageName());
    }
}
