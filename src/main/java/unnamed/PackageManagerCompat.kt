package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.widget.Toast

/**
 * The activities that can handle [intent], through the flags API from Android 13 on.
 */
fun queryIntentActivitiesCompat(packageManager: PackageManager, intent: Intent): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.queryIntentActivities(intent, 0)
    }

/**
 * The service that best matches [intent], or null when none does.
 */
fun resolveServiceCompat(packageManager: PackageManager, intent: Intent): ResolveInfo? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.resolveService(intent, PackageManager.ResolveInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        packageManager.resolveService(intent, 0)
    }

/**
 * A long toast with [text], not yet shown.
 */
fun Context.createToast(text: CharSequence): Toast = Toast.makeText(this, text, Toast.LENGTH_LONG)
