/*
 * Wraps a notification as an interstitial whose fragment comes from the supplied builder, which by
 * default yields none. Equality, hash and text depend only on the notification, so wrappers with
 * different builders compare equal.
 */
package unnamed

import androidx.fragment.app.Fragment

class Interstitial(
    private val notification: InterstitialNotification,
    private val builder: (InterstitialNotification) -> Fragment? = { null }
) : BaseInterstitial() {

    override fun createFragment(): Fragment? = builder(notification)

    override fun hashCode(): Int = notification.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interstitial) return false
        return notification == other.notification
    }

    override fun toString(): String = "Interstitial(notification=$notification)"
}
