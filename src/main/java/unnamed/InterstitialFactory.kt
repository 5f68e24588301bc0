package unnamed

import androidx.fragment.app.Fragment

/**
 * Builds the screen of one kind of interstitial notification; InterstitialNotificationManager keeps one per
 * type.
 */
interface InterstitialFactory {
    fun getType(): InterstitialNotificationType

    fun createFragment(notification: InterstitialNotification): Fragment
}
