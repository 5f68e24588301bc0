/*
 * Posts and cancels the SecurPass transaction notification. notifyTransaction does nothing unless
 * the notification permission is granted. On Android O and later it first registers a
 * high-importance channel with lights, vibration and the default sound. It then builds a
 * notification whose tap opens the outband confirmation screen for that transaction. Every
 * notification uses one fixed id, so a new one replaces the previous one and cancelNotification
 * removes it.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.securpass.ui.validation.outband.ConfirmOperationOutbandActivity

class SecurPassNotifier(private val application: Application) {
    private fun postNotification(transactionId: String, title: String, text: String) {
        // NEW_TASK lets the screen start from outside an activity; CLEAR_TOP brings an already
        // open confirmation screen forward and clears the activities above it.
        val intent = Intent(application, ConfirmOperationOutbandActivity::class.java).apply {
            putExtra("SECURPASS_TRANSACTION_ID", transactionId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one pending
        // intent, whose extras are replaced by the latest transaction id. FLAG_ONE_SHOT lets it
        // fire only once, and FLAG_IMMUTABLE stops the intent from being altered when it is sent.
        val pendingIntent = PendingIntent.getActivity(
            application,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        // Auto-cancel removes the notification when it is tapped, and BigTextStyle lets long text
        // expand.
        val notificationBuilder = NotificationCompat.Builder(application, SECURPASS_CHANNEL_ID)
            .setLargeIcon(getBitmapFromDrawable(application, DrawableIds.notificationLargeIcon))
            .setSmallIcon(IconRes.notificationSmallIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setGroup("com.examplebank.android.mobilebanking.CLOUDCARD")

        getNotificationManager().notify(SECURPASS_NOTIFICATION_ID, notificationBuilder.build())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel2() {
        val mChannel = NotificationChannel(
            SECURPASS_CHANNEL_ID,
            application.getString(StringIds.notificationNameSecurpass),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            importance = NotificationManager.IMPORTANCE_HIGH
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            )
        }
        // Creating a channel with an existing id does not duplicate it, and after the first
        // creation its importance and sound stay as the user set them.
        getNotificationManager().createNotificationChannel(mChannel)
    }

    fun notifyTransaction(transactionId: String, title: String, text: String) {
        if (ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // Channels exist only from Android O; earlier versions post without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel2()
            }
            postNotification(transactionId, title, text)
        }
    }

    private fun getNotificationManager(): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun cancelNotification() {
        getNotificationManager().cancel(SECURPASS_NOTIFICATION_ID)
    }

    companion object {
        private const val SECURPASS_CHANNEL_ID: String = "securpass_id"
        private const val SECURPASS_NOTIFICATION_ID: Int = 122332429
    }
}
