/*
 * Checks whether this app may post notifications and opens the system notification settings screen
 * for it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class NotificationSettingsHelper(private val context: Context) {

    fun isNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun openNotificationSettings() {
        val settingsIntent = createSettingsIntent()
        context.startActivity(settingsIntent)
    }

    private fun createSettingsIntent(): Intent {
        return Intent().apply {
            // From API 26 the package goes in the platform EXTRA_APP_PACKAGE extra. Older versions
            // get the package and uid as plain-string extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
            // Starting an activity from a non-Activity context requires NEW_TASK, so the flag is
            // set on both branches.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }
}
