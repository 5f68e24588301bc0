package unnamed

import androidx.fragment.app.Fragment

/**
 * Builds the screen of one kind of interstitial notification; InterstitialNotificationManager keeps one per
 * type.
 */
interface InterstitialFactory {
    fun getType(): InterstitialType2

    fun createFragment(notification: InterstitialNotification): Fragment
}
